/*
 * Resolves personal-assignment service URLs from the SyncServices table and marks all local
 * personal assignments as sent. Each URL getter looks up one fixed service name through
 * getSyncServiceUrlByName.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

public class AssignmentsSQLUtils {

    public static String urlAssignments_create() {
        return getSyncServiceUrlByName("PersonalAssignmentsCreate");
    }


    public static String urlAssignments_update() {
        return getSyncServiceUrlByName("PersonalAssignmentsUpdate");
    }


    public static String getUrlForAssignmentsGetByCreator() {
        return getSyncServiceUrlByName("PersonalAssignmentsCreator");
    }


    public static String getUrlForAssignmentsGetBySalePoints() {
        return getSyncServiceUrlByName("PersonalAssignmentsTradepoints");
    }


    public static void setAllPersonalAssignmentsSent() {
        // Affects every row, not only the ones just uploaded: each becomes sent and no longer
        // editable.
        String sql = "UPDATE PersonalAssignments SET  sent = 1, editable = 0";
        Db.getInstance().execSQL(sql);
    }


    /**
     * Returns the Url column of the first matching row; it returns an empty string when the cursor
     * is null or has no rows.
     */
    public static String getSyncServiceUrlByName(String name) {

        // Escape single quotes so the name cannot break out of the SQL literal
        String safeName = name == null ? null : name.replace("'", "''");

        Cursor c = Db.getInstance().selectSQL("select * from SyncServices where Name  = '" + safeName + "'");

        String url = "";

        if (c != null && c.getCount() > 0) {
            c.moveToPosition(0);
            url = c.getString(c.getColumnIndex("Url"));
        }

        // Closes the cursor on both paths, after the value has been read.
        if (c != null) c.close();

        return url;
    }

}
