/*
 * Reads a visit's unsent rows of the FakeEvent table into Gson-annotated objects for the upload
 * blob. After sending, it flags those rows as sent so later reads skip them.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;

/**
 * One fake event (mock location, wrong time, missing photo ...) of a visit as it goes into the
 * blob.
 */
public class FakeEventBlob {

    /**
     * A named subclass keeps the element type visible to Gson's reflection, so the list serializes
     * without a TypeToken.
     */
    public static class FakeEventBlobList extends ArrayList<FakeEventBlob> {}

    @Expose
    @SerializedName("visitId")
    private String visitId;

    @Expose
    @SerializedName("employeeId")
    private String employeeId;

    @Expose
    @SerializedName("fakeEventId")
    private Integer fakeEventId;

    @Expose
    @SerializedName("eventDescription")
    private String eventDescription;

    /**
     * Private, so instances come only from the database read below.
     */
    private FakeEventBlob() {}

    /**
     * The visit's events not sent yet; an empty list when there are none or the read fails.
     */
    public static FakeEventBlobList getAllNotSendFakeEventsByVisitId(String visitId) {
        FakeEventBlobList list = new FakeEventBlobList();
        RenbevioCursorWrapper cursor = null;
        try {
            // Single quotes in the id are doubled so it stays one SQL string literal; for example,
            // a'b is written as 'a''b'.
            cursor = new RenbevioCursorWrapper(String.format("SELECT * FROM FakeEvent WHERE visitId = '%s' AND sent = 0",
                    String.valueOf(visitId).replace("'", "''")));
            if (cursor.moveToFirst())
                do {
                    FakeEventBlob blob = new FakeEventBlob();
                    blob.visitId = cursor.getString("visitId");
                    blob.employeeId = cursor.getString("employeeId");
                    blob.fakeEventId = cursor.getInt("fakeEventId");
                    blob.eventDescription = cursor.getString("eventDescription");
                    list.add(blob);
                } while (cursor.moveToNext());
        } catch (Exception e) {
            // Rows read before a failure stay in the list, so a read error can yield a partial
            // list rather than an empty one.
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }

    public static void markEventSend(String visitId) {
        try {
            // Sets sent = 1 on every row of the visit. A failure is only printed, and the caller
            // is not told.
            Db.getInstance().execSQL("UPDATE FakeEvent SET sent = 1 WHERE visitId = ?", new Object[]{visitId});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
