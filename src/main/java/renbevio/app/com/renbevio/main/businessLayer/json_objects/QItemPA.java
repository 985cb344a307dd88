/*
 * An instance is filled through the three setters and then written with insertQIPAinDB. The static
 * methods look up or remove links by key without an instance. All access goes through the Db
 * singleton.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

/**
 * Link between a personal assignment and the question and visit it was created from, kept in the
 * QItemPA table (PaID, VisitID, QuestItemID).
 */
public class QItemPA {

    private String paID;
    private String visitID;
    private String questItemID;

    public QItemPA() {
    }

    /**
     * Id of the assignment created from this question at this visit, or null.
     */
    public static String getPAIdByQiAndVi(String visitID, String questItemID) {
        // Stays null when the cursor is null or no link matches; with several matches, the first
        // row returned wins.
        String paId = null;
        Cursor cursor = Db.getInstance().selectSQL(
                "SELECT PaID FROM QItemPA WHERE VisitID = ? AND QuestItemID = ?",
                new String[]{visitID, questItemID});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                paId = cursor.getString(0);
            }
            cursor.close();
        }
        return paId;
    }

    /**
     * Removes the links of the assignment; false when the delete failed.
     */
    public static boolean deleteQitemPA(String paID) {
        try {
            Db.getInstance().execSQL("DELETE FROM QItemPA WHERE PaID = ?", new Object[]{paID});
            return true;
        } catch (Exception e) {
            ErrorHandler.catchError(e);
            return false;
        }
    }

    /**
     * Fields never set are inserted as null, and exceptions from the insert are not caught here.
     */
    public void insertQIPAinDB() {
        Db.getInstance().execSQL("INSERT INTO QItemPA (PaID, VisitID, QuestItemID) VALUES (?, ?, ?)",
                new Object[]{paID, visitID, questItemID});
    }

    public void setPaID(String paID) {
        this.paID = paID;
    }

    public void setVisitID(String visitID) {
        this.visitID = visitID;
    }

    public void setQuestItemID(String questItemID) {
        this.questItemID = questItemID;
    }
}
