/*
 * Looks up earlier answers in two steps. getLastVisitTime finds the newest begDate for a trade
 * point and question header; the two value getters then fetch one question's column at that
 * begDate. Both steps cast begDate to REAL, so stored text and numbers compare alike.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Answers given at earlier visits, from the LastAnswers table. A visit is known by its begDate:
 * every answer of one visit carries the same begDate.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LastAnswers {

    /**
     * begDate of the latest visit at the trade point that answered a question of the header, or 0
     * when there is none.
     */
    public static double getLastVisitTime(String ttExtId, String questHeaderId) {
        double lastTime = 0;
        // The join keeps only answers to questions of this header. MAX over no rows yields one
        // NULL row, not an empty result.
        Cursor cursor = Db.getInstance().selectSQL(
                "SELECT MAX(CAST(la.begDate AS REAL)) FROM LastAnswers la " +
                        " JOIN QuestItems qi ON qi.iD = la.questItemId " +
                        " WHERE la.ttId = ? AND qi.QuestHeaderID = ?",
                new String[]{ttExtId, questHeaderId});
        if (cursor != null) {
            // The isNull check turns that NULL row into the default of 0.
            if (cursor.moveToFirst() && !cursor.isNull(0)) {
                lastTime = cursor.getDouble(0);
            }
            cursor.close();
        }
        return lastTime;
    }

    /**
     * The answer text given to the question at the visit of that begDate, or null.
     */
    public static String getQHLastVisitAnswer(double lastVisitTime, String questItemId) {
        return getLastVisitValue("answerText", lastVisitTime, questItemId);
    }

    /**
     * The web role of whoever answered the question at the visit of that begDate, or null.
     */
    public static String getQHLastVisitAnswerCreatorRole(double lastVisitTime, String questItemId) {
        return getLastVisitValue("employeeRole", lastVisitTime, questItemId);
    }

    private static String getLastVisitValue(String column, double lastVisitTime, String questItemId) {
        String value = null;
        // column is spliced into the SQL rather than bound, because bind arguments cannot name
        // columns; both callers pass a fixed name.
        Cursor cursor = Db.getInstance().selectSQL(
                "SELECT " + column + " FROM LastAnswers " +
                        " WHERE questItemId = ? AND CAST(begDate AS REAL) = CAST(? AS REAL)",
                new String[]{questItemId, String.valueOf(lastVisitTime)});
        if (cursor != null) {
            // If several answers share that begDate, the first row returned is used.
            if (cursor.moveToFirst()) {
                value = cursor.getString(0);
            }
            cursor.close();
        }
        return value;
    }

    public static class LastAnswersList extends ArrayList<LastAnswers> {}
}
