/*
 * Reads and updates the master/slave link between questionnaires through the Db singleton. A
 * caller checks a question with isOriginalMaster or getOriginalMaster, switches the slaves with
 * updateQIbyMaster, and can undo every switch with returnOldQI. isSlavesHaveCommentOrPhotoCount
 * and getAnswerByQiIdandVis read the current visit from RenbevioContext, so a visit must be open
 * when they run.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.List;

/**
 * Questions shown by goods: a master questionnaire (QuestHeaders.IsMaster = 1) governs the
 * questionnaires that name it in MasterQuestHeaderId. While a master question misses its aim, the
 * slave questions of the same category are disabled (QuestItems.isEnabled = 0).
 */
public class StepsByGoodsLogicCreator {

    /**
     * True when the question belongs to a master questionnaire.
     */
    public static boolean isOriginalMaster(QuestItems questItem) {
        // intValue gives 0 when the header is not found, so an unknown questionnaire counts as not
        // master.
        return intValue("SELECT IsMaster FROM QuestHeaders WHERE ID = ?", questItem.questHeaderID) == 1;
    }

    /**
     * Id of the master questionnaire the question falls under: its own questionnaire when that is
     * a master, else the master that questionnaire names. "" when the question is unknown.
     */
    public static String getOriginalMaster(String questItemId) {
        String master = "";
        Cursor cursor = Db.getInstance().selectSQL(
                "SELECT qh.ID, qh.IsMaster, qh.MasterQuestHeaderId FROM QuestItems qi " +
                        " JOIN QuestHeaders qh ON qh.ID = qi.questHeaderID WHERE qi.iD = ?",
                new String[]{questItemId});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                String headerId = cursor.getString(0);
                String masterId = cursor.getString(2);
                // Examples: a row (H1, 0, H9) gives H9; (H1, 1, H9) gives H1, because H1 is itself
                // a master; (H1, 0, null) or (H1, 0, empty) gives H1.
                master = cursor.getInt(1) == 1 || masterId == null || masterId.isEmpty() ? headerId : masterId;
            }
            cursor.close();
        }
        // Guards against a null header id read from the row.
        return master == null ? "" : master;
    }

    /**
     * Sets isEnabled of the master's slave questions of the same category, in the table and in
     * the given list.
     */
    public static void updateQIbyMaster(QuestItems master, int enabled, List<QuestItems> questions) {
        // The subquery selects every questionnaire that names the master, so all their questions
        // in the category change in one statement.
        Db.getInstance().execSQL("UPDATE QuestItems SET isEnabled = ? WHERE questCategoryID = ? AND questHeaderID IN " +
                        " (SELECT ID FROM QuestHeaders WHERE MasterQuestHeaderId = ?)",
                new Object[]{enabled, master.questCategoryID, master.questHeaderID});
        // Without a list, only the table is updated.
        if (questions == null) {
            return;
        }
        for (QuestItems question : questions) {
            // Mirrors the update in memory. A question changes only when it is outside the
            // master's own questionnaire, is in the same category, and its questionnaire names
            // this master. getMasterHeaderId runs one query per candidate that passes the first
            // checks, and master.questHeaderID must not be null here.
            if (question.questHeaderID != null && !question.questHeaderID.equals(master.questHeaderID)
                    && question.questCategoryID != null && question.questCategoryID.equals(master.questCategoryID)
                    && master.questHeaderID.equals(getMasterHeaderId(question.questHeaderID))) {
                question.isEnabled = enabled;
            }
        }
    }

    /**
     * Number of the master's slave questions of the same category that have a comment or a photo
     * in the current visit.
     */
    public static int isSlavesHaveCommentOrPhotoCount(QuestItems master) {
        // getCurrentVisit() is dereferenced directly, so it must return a visit.
        String visitId = RenbevioContext.getInstance().getCurrentVisit().getId();
        // EXISTS counts each question once, even when it has both a comment and a photo; an empty
        // comment does not count. The four arguments fill the placeholders in order.
        return intValue("SELECT COUNT(*) FROM QuestItems qi " +
                        " JOIN QuestHeaders qh ON qh.ID = qi.questHeaderID " +
                        " WHERE qh.MasterQuestHeaderId = ? AND qi.questCategoryID = ? " +
                        "   AND (EXISTS (SELECT 1 FROM QuestAnswers qa WHERE qa.QuestItemID = qi.iD " +
                        "                  AND qa.VisitID = ? AND qa.Comments IS NOT NULL AND qa.Comments != '') " +
                        "     OR EXISTS (SELECT 1 FROM Files f WHERE f.QuestionID = qi.iD AND f.VisitID = ?))",
                master.questHeaderID, master.questCategoryID, visitId, visitId);
    }

    /**
     * Type of the questionnaire the question belongs to, 0 when unknown.
     */
    public static int getOldQuestHeaderTypeId(String questItemId) {
        return intValue("SELECT qh.questHeaderTypeId FROM QuestItems qi " +
                " JOIN QuestHeaders qh ON qh.ID = qi.questHeaderID WHERE qi.iD = ?", questItemId);
    }

    /**
     * Enables every question again, as they are before any master disables its slaves.
     */
    public static void returnOldQI() {
        // Touches every question in the table, not only the slaves of one master; rows already at
        // 1 are left out of the update.
        Db.getInstance().execSQL("UPDATE QuestItems SET isEnabled = 1 WHERE isEnabled != 1");
    }

    /**
     * Id of the answer to the question in the current visit, or null.
     */
    public static String getAnswerByQiIdandVis(String questItemId) {
        String answerId = null;
        // With several answers for the same question and visit, the first row returned is used.
        Cursor cursor = Db.getInstance().selectSQL("SELECT ID FROM QuestAnswers WHERE QuestItemID = ? AND VisitID = ?",
                new String[]{questItemId, RenbevioContext.getInstance().getCurrentVisit().getId()});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                answerId = cursor.getString(0);
            }
            cursor.close();
        }
        return answerId;
    }

    /**
     * Null when the questionnaire is unknown or names no master. The caller compares from the
     * master side with equals, so null simply fails the match.
     */
    private static String getMasterHeaderId(String questHeaderId) {
        String masterId = null;
        Cursor cursor = Db.getInstance().selectSQL("SELECT MasterQuestHeaderId FROM QuestHeaders WHERE ID = ?", new String[]{questHeaderId});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                masterId = cursor.getString(0);
            }
            cursor.close();
        }
        return masterId;
    }

    /**
     * A shared reader that returns the first column of the first row as an int, or 0 when the
     * cursor is null or empty. The varargs become the selection arguments in order.
     */
    private static int intValue(String sql, String... args) {
        int value = 0;
        Cursor cursor = Db.getInstance().selectSQL(sql, args);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                value = cursor.getInt(0);
            }
            cursor.close();
        }
        return value;
    }
}
