/*
 * Reads a visit's StepsLogs rows with Sent = 0 into Gson-annotated objects for the upload blob,
 * and the dates go out as the stored strings. Nothing here sets Sent, so the same rows come back
 * until something else marks them.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;

/**
 * One step log (a step of the visit started and finished) as it goes into the blob.
 */
public class StepsLogsBlob {

    /**
     * Named subclass so Gson sees the element type by reflection.
     */
    public static class StepsLogsBlobList extends ArrayList<StepsLogsBlob> {}

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("visitId")
    private String visitId;

    @Expose
    @SerializedName("stepId")
    private String stepId;

    @Expose
    @SerializedName("beginDate")
    private String beginDate;

    @Expose
    @SerializedName("endDate")
    private String endDate;

    /**
     * Private: instances come only from the read below.
     */
    private StepsLogsBlob() {}

    /**
     * The visit's step logs not sent yet; an empty list when there are none or the read fails.
     */
    public static StepsLogsBlobList getAllNotSendStepsLogByVisitId(String visitId) {
        StepsLogsBlobList list = new StepsLogsBlobList();
        RenbevioCursorWrapper cursor = null;
        try {
            // Doubling single quotes keeps the id one SQL literal; for example, a'b is matched as
            // 'a''b'.
            cursor = new RenbevioCursorWrapper(String.format("SELECT * FROM StepsLogs WHERE VisitID = '%s' AND Sent = 0",
                    String.valueOf(visitId).replace("'", "''")));
            if (cursor.moveToFirst())
                do {
                    StepsLogsBlob blob = new StepsLogsBlob();
                    blob.id = cursor.getString("ID");
                    blob.visitId = cursor.getString("VisitID");
                    blob.stepId = cursor.getString("StepID");
                    blob.beginDate = cursor.getString("BeginDate");
                    blob.endDate = cursor.getString("EndDate");
                    list.add(blob);
                } while (cursor.moveToNext());
        } catch (Exception e) {
            // The error is only printed. Rows added before it remain, so the list may be partial.
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return list;
    }
}
