/*
 * Both static queries filter on the same questCategoryID. Read at the same moment, the count
 * therefore equals the size of the list for that category.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * The ready-made comments offered for the answers of a question category (QuestAnswerComments
 * table).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestAnswerComments {

    /**
     * The comment texts of the category, in name order.
     */
    public static ArrayList<String> getAnswerFormatsNameArrayByCatID(String questCategoryID) {
        // Always returns a list, empty when the cursor is null or the category has no comments.
        ArrayList<String> names = new ArrayList<>();
        Cursor cursor = Db.getInstance().selectSQL(
                "SELECT name FROM QuestAnswerComments WHERE questCategoryID = ? ORDER BY name",
                new String[]{questCategoryID});
        if (cursor != null) {
            // moveToNext starts from before the first row, so each row is visited once.
            while (cursor.moveToNext()) {
                names.add(cursor.getString(0));
            }
            cursor.close();
        }
        return names;
    }

    public static int getAnswerFormatsNameCount(String questCategoryID) {
        // 0 when the cursor is null.
        int count = 0;
        Cursor cursor = Db.getInstance().selectSQL(
                "SELECT COUNT(*) FROM QuestAnswerComments WHERE questCategoryID = ?",
                new String[]{questCategoryID});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    public static class QuestAnswerCommentsList extends ArrayList<QuestAnswerComments> {}
}
