/*
 * Builds the list of trade point ids sent when asking the server for last answers. The ids come
 * either from every point of sale stored locally or from a given list. Gson writes each item as an
 * object with a single ttExtId key.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

/**
 * One trade point whose last answers are asked from the server; the request body is the list.
 */
public class GetLastAnswersSendIds {

    @SerializedName("ttExtId")
    private String ttExtId;

    public GetLastAnswersSendIds(String ttExtId) {
        this.ttExtId = ttExtId;
    }

    public String getTtExtId() {
        return ttExtId;
    }

    /**
     * Every trade point stored on the device.
     */
    public static GetLastAnswersSendIdsList getAllLastAnswerToServ() {
        GetLastAnswersSendIdsList list = new GetLastAnswersSendIdsList();
        // DISTINCT and the NOT NULL filter make each stored point appear once and keep null ids
        // out.
        Cursor cursor = Db.getInstance().selectSQL("SELECT DISTINCT ExtID FROM PointsOfSale WHERE ExtID IS NOT NULL");
        if (cursor != null) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                // Column 0 is the only selected column, ExtID.
                list.add(new GetLastAnswersSendIds(cursor.getString(0)));
            }
            cursor.close();
        }
        return list;
    }

    /**
     * The trade points just added, by their ExtIDs.
     */
    public static GetLastAnswersSendIdsList getAllLastAnswerToPointsAdded(List<String> pointsIds) {
        GetLastAnswersSendIdsList list = new GetLastAnswersSendIdsList();
        // Ids are copied as given: duplicates and nulls pass through, and a null list throws.
        for (String id : pointsIds) {
            list.add(new GetLastAnswersSendIds(id));
        }
        return list;
    }

    public static class GetLastAnswersSendIdsList extends ArrayList<GetLastAnswersSendIds> {}
}
