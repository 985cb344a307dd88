/*
 * Maps rows of the QuestAnswers table to answer objects and writes them back, for both ordinary
 * visit answers and urgent answers. Urgent answers are stored with VisitID "-1" and grouped by
 * urg_id, while ordinary answers take the current visit's ID from RenbevioContext when they are
 * constructed. Static finders run SQL through querySQL, which positions the cursor on its first
 * row, or through Db.selectSQL, and copy the selected columns into fresh objects. Instance methods
 * then update or delete the row matching the object's id. Two maintenance routines prune empty
 * answers that have no photos and relink answers to equipment-bound question items by cutting a
 * "++" suffix off their IDs.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.UUID;

/**
 * One answer row. Which fields are filled depends on the query that built the object:
 * makeQuestAnswerFromCursor fills header, category and format fields, while the list and lookup
 * queries fill only ID, visit, item, answer and comments.
 */
public class QuestAnswers {

    /**
     * Random UUID string from the constructors, or the ID column when loaded; every update and
     * delete matches the row by this value alone.
     */
    private String id;
    /**
     * For a new urgent answer this stays null until insertAnswerToDb replaces it with "-1".
     */
    private String visitID;
    private String questItemID;
    private String questHeaderID;
    private String questCategoryID;
    /**
     * eq_guid holds the answer row's own equipment GUID; eq_guid_qi holds the question item's GUID
     * read during relinking, and updateAnswerInDbEQ writes it into the answer's eq_guid column.
     */
    private String eq_guid;
    private String eq_guid_qi;
    private String answerCategoryGroupName;

    private String answer;
    private String comments;

    private String category;
    private String brand;
    private String answerFormatID;
    /**
     * Groups urgent answers; deleteUrgAnswers, findAnswerByVisitAndQuestUrg and the urgent count
     * all filter on it together with VisitID "-1".
     */
    private String urg_id;
    private boolean isUrgent;
    private boolean isObligatory;
    /**
     * Null unless the object was built by makeQuestAnswerFromCursor.
     */
    private Integer questHeaderTypeID;

    /**
     * Leaves every field null; the cursor mappers create objects this way and then fill only the
     * columns their query selects.
     */
    public QuestAnswers(){
    }
    /**
     * Builds an unsaved answer with a new UUID, empty answer and comment, and not obligatory. For
     * a non-urgent answer a current visit must exist, because getId is called on it directly.
     */
    public QuestAnswers(String questionID, boolean urg, String urg_d) {
        id = UUID.randomUUID().toString();
        questItemID = questionID;
        if(!urg) {
            visitID = RenbevioContext.getInstance().getCurrentVisit().getId();
        }
        answer = "";
        comments = "";
        isUrgent = urg;
        urg_id = urg_d;
        isObligatory = false;
    }

    /**
     * Same as the three-argument constructor except that the obligatory flag is taken from the
     * caller; the two bodies must be kept in step.
     */
    public QuestAnswers(String questionID, boolean urg, String urg_d, boolean isObligatory) {
        id = UUID.randomUUID().toString();
        questItemID = questionID;
        if(!urg) {
            visitID = RenbevioContext.getInstance().getCurrentVisit().getId();
        }
        answer = "";
        comments = "";
        isUrgent = urg;
        urg_id = urg_d;
        this.isObligatory = isObligatory;
    }



    public static class QuestAnswersList extends ArrayList<QuestAnswers> {
    }

    /**
     * Loads every answer, across all visits and urgent rows, whose Answer and Comments are both
     * empty or null. It deletes each one for which Files.getFilesOfPhotosByAnswID returns no
     * files, so answers that carry photos survive. Only the ID is needed because deleteAnswerInDb
     * matches by id.
     */
    public static void deleteEmptyAnswersNoPhoto(){
        QuestAnswersList answers = getAllEmptyAnswers();

        for (QuestAnswers questAnswers: answers
             ) {
            if(questAnswers != null && Files.getFilesOfPhotosByAnswID(questAnswers.id, false).isEmpty()){
                questAnswers.deleteAnswerInDb();
            }

        }
    }

    /**
     * The VisitID '-1' condition limits the delete to urgent rows, so visit answers that share the
     * same urg_id value are never removed.
     */
    public static void deleteUrgAnswers(String urg_id) {
        try {
            String sql = "DELETE FROM QuestAnswers " +
                    "WHERE VisitID = '-1' and urg_id = ?";
            Db.getInstance().execSQL(sql, new Object[] {urg_id});
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Treats both '' and NULL as empty for each column. Only the ID column is copied into the
     * returned objects.
     */
    private static QuestAnswersList getAllEmptyAnswers() {
        QuestAnswersList answers = new QuestAnswersList();
        String sql = " SELECT DISTINCT * FROM QuestAnswers " +
                     " WHERE (Answer = '' OR Answer IS NULL)  " +
                     "  AND (Comments = '' OR Comments IS NULL) ";

        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null && cursor.getCount() > 0) {

            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                QuestAnswers answer = new QuestAnswers();
                answer.id = cursor.getString(cursor.getColumnIndex("ID"));
                answers.add(answer);
            }
        }
        if (cursor != null) {
            cursor.close();
        }

        return answers;
    }
    /**
     * Reads unsent answers (Sent = 0) whose question item has an eq_guid, one row per answer
     * because of GROUP BY qa.Id. Each answer whose own eq_guid is still null is relinked to the
     * base item, and afterwards QuestItems.deleteCopiedItems runs once. Errors are printed, not
     * passed to ErrorHandler.
     */
    public static void updateQiIDbyEquipmentAndNewCategories() {
        try {
        QuestAnswersList answers = new QuestAnswersList();
        // The inner JOIN on QuestCategories skips answers whose item has no matching category row,
        // so those answers are never relinked.
        String sql = "SELECT DISTINCT qa.*, qi.category, qi.mnfct, qi.brand, qi.name ," +
                     "qi.questCategoryID, qi.LinkItemTypeId, qi.LinkItemId , " +
                     " qi.answerFormatID, qi.answerRecommend, qa.eq_guid as QA_GUID, qi.eq_guid as QI_GUID, qc.Name as answerCategoryGroupName " +
                     "           FROM QuestAnswers qa " +
                     "                       JOIN QuestItems qi ON qi.iD = qa.QuestItemID " +
                     "                       JOIN QuestCategories qc ON qc.ID = qi.questCategoryID " +
                     "           WHERE qi.eq_guid is not null AND qa.Sent = 0 " +
                     "GROUP BY qa.Id;";
            Cursor cursor = Db.getInstance().selectSQL(sql);

            if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                QuestAnswers answer = new QuestAnswers();
                answer.id = cursor.getString(cursor.getColumnIndex("ID"));
                answer.visitID = cursor.getString(cursor.getColumnIndex("VisitID"));
                answer.questItemID = cursor.getString(cursor.getColumnIndex("QuestItemID"));
                answer.questCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
                // The QA_GUID and QI_GUID aliases are needed because both joined tables have an
                // eq_guid column and the two values have different roles.
                answer.eq_guid = cursor.getString(cursor.getColumnIndex("QA_GUID"));
                answer.eq_guid_qi = cursor.getString(cursor.getColumnIndex("QI_GUID"));
                answer.answerCategoryGroupName = cursor.getString(cursor.getColumnIndex("answerCategoryGroupName"));
                answers.add(answer);
            }
            }
            if (cursor != null) {
            cursor.close();
            }


        for (int i = 0; i < answers.size(); i++) {
            // Each answer gets its own try block, so one failing answer does not stop the
            // remaining ones from being relinked.
            try {
            QuestAnswers answer = answers.get(i);
            // only answers not yet linked to the equipment item are relinked
            if (answer.eq_guid == null){

                    // Deletes the suffixed item row, then keeps the text before the last "++". For
                    // example "Q7++E1" becomes "Q7", and "a++b++c" becomes "a++b".
                    if (answer.questItemID != null && !answer.questItemID.isEmpty() && answer.questItemID.contains("++")) {
                        QuestItems.deleteQIInDb(answer.questItemID);
                        answer.questItemID = answer.questItemID.substring(0,
                                answer.questItemID.lastIndexOf("++"));
                    }
                    // Categories are trimmed the same way, but the trimmed category ID is only
                    // kept on the object; updateAnswerInDbEQ does not write it.
                    if (answer.questCategoryID != null && answer.questCategoryID.contains("++")) {
                        QuestCategories.deleteInDb(answer.questCategoryID);
                        answer.questCategoryID = answer.questCategoryID.substring(0,
                                answer.questCategoryID.lastIndexOf("++"));
                    }
                    // Runs after trimming so the row stores the base item ID, the item's GUID and
                    // the group name; the item and file updates then use the same trimmed ID.
                    answer.updateAnswerInDbEQ();
                    QuestItems.updateQIInDb(answer.questItemID);
                    Files.updateQuestIDInDb(answer.questItemID);


            }
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
            // Runs after the loop even when some answers failed inside their own try blocks.
            QuestItems.deleteCopiedItems();
        } catch (Exception ex){
            ex.printStackTrace();
        }

    }

    /**
     * Returns the fully mapped answer or null when no row matches. VisitID '-1' excludes urgent
     * rows. The inner join to QuestHeaders requires the item to have a header, while the LEFT JOIN
     * allows a missing category.
     */
    public static QuestAnswers findAnswerById(String id) {
        QuestAnswers answer = null;
        String sql = "SELECT qa.*, qi.category, qi.mnfct, qi.brand, qi.name ," +
                     "qi.questCategoryID, qi.LinkItemTypeId, qi.LinkItemId , " +
                     "qi.answerFormatID, qi.answerRecommend, qh.Id as QuestHeaderID, " +
                     "qh.Name as QuestHeader, qcat.Name as QuestCategory, qh.questHeaderTypeId as QuestHeaderTypeID, qa.eq_guid " +
                     "     FROM QuestAnswers qa " +
                     "            JOIN  QuestItems qi ON qi.iD = qa.QuestItemID " +
                     "            LEFT JOIN QuestCategories qcat ON qi.questCategoryID = qcat.ID " +
                     "            JOIN  QuestHeaders qh ON qi.questHeaderId = qh.Id " +
                     "     WHERE qa.Id = ? AND qa.VisitID !='-1' " +
                     "GROUP BY qa.Id;";
        Cursor cursor = querySQL(sql, id);
        if (cursor != null && cursor.getCount() > 0) {
            cursor.moveToPosition(0);
            answer = makeQuestAnswerFromCursor(cursor);
        }
        if (cursor != null) {
            cursor.close();
        }

        return answer;
    }

    /**
     * Returns null when there is no current visit or no matching row; only the first row is used.
     * Sent is selected but not copied.
     */
    public static QuestAnswers findAnswerByVisitAndQuest(String questID) {
        QuestAnswers answer = null;
        if(RenbevioContext.getInstance().getCurrentVisit() != null) {
            String sql = "SELECT " +
                    "ID, " +
                    "VisitID, " +
                    "QuestItemID, " +
                    "Answer, " +
                    "Comments, " +
                    "Sent " +
                    " FROM QuestAnswers " +
                    " WHERE VisitID = ? AND " +
                    "QuestItemID = ?";
            Cursor cursor = querySQL(sql, RenbevioContext.getInstance().getCurrentVisit().getId(), questID);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                answer = new QuestAnswers();
                answer.id = cursor.getString(cursor.getColumnIndex("ID"));
                answer.visitID = cursor.getString(cursor.getColumnIndex("VisitID"));
                answer.questItemID = cursor.getString(cursor.getColumnIndex("QuestItemID"));
                answer.answer = cursor.getString(cursor.getColumnIndex("Answer"));
                answer.comments = cursor.getString(cursor.getColumnIndex("Comments"));
            }
            if (cursor != null) {
                cursor.close();
            }
        }

        return answer;
    }

    /**
     * Looks up only urgent rows. The result's visitID is left null because that column is not
     * copied.
     */
    public static QuestAnswers findAnswerByVisitAndQuestUrg(String questID, String urg_id) {

        QuestAnswers answer = null;

            String sql = "SELECT " +
                    "ID, " +
                    "VisitID, " +
                    "QuestItemID, " +
                    "Answer, " +
                    "Comments " +
                    " FROM QuestAnswers " +
                    " WHERE VisitID = '-1' AND " +
                    "QuestItemID = ? and urg_id = ?";
            Cursor cursor = querySQL(sql, questID, urg_id);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                answer = new QuestAnswers();
                answer.id = cursor.getString(cursor.getColumnIndex("ID"));
                answer.questItemID = cursor.getString(cursor.getColumnIndex("QuestItemID"));
                answer.answer = cursor.getString(cursor.getColumnIndex("Answer"));
                answer.comments = cursor.getString(cursor.getColumnIndex("Comments"));
            }
            if (cursor != null) {
                cursor.close();
            }

        return answer;
    }

    /**
     * Counts distinct answers under the header for the visit whose Answer is empty but that have a
     * non-empty comment or a Files row for the same question and visit. DISTINCT keeps an answer
     * with several files from counting more than once. The count is taken in Java, skipping empty
     * IDs.
     */
    public static int getCountItemWithoutAnswers(String headerID, String VisitID) {

        String sql = "select distinct " +
                "qa.ID " +
                "from QuestAnswers qa " +
                "JOIN  QuestItems qi ON qi.iD = qa.QuestItemID " +
                " left JOIN Files fi ON qa.QuestItemID = fi.QuestionID and qa.VisitID = fi.VisitID " +
                "where qi.questHeaderID = ? and qa.VisitID = ? " +
                "and (qa.Answer is '' or qa.Answer is null) \n" +
                " and ((qa.Comments is not '' and qa.Comments is not null) or qa.QuestItemID = fi.QuestionID)";

        int count = 0;

        Cursor cursor = querySQL(sql, headerID, VisitID);

        if (cursor != null && cursor.getCount() > 0) {
            for (int i = 0; i < cursor.getCount(); i++) {
                cursor.moveToPosition(i);
                String id = cursor.getString(cursor.getColumnIndex("ID"));
                if (!TextUtils.isEmpty(id)) count++;
            }
        }

        if (cursor != null) {
            cursor.close();
        }

        return count;
    }

    /**
     * Urgent counterpart of getCountItemWithoutAnswers. It joins QuestItemsUrgent, filters on
     * urg_id instead of visit, and lets SQL do the distinct count.
     */
    public static int getCountItemWithoutAnswersUrgent(String headerID, String guid) {

        String sql = "SELECT " +
                "    COUNT(DISTINCT qa.ID) " +
                "FROM QuestAnswers qa " +
                "JOIN QuestItemsUrgent qiu " +
                "  ON qiu.iD = qa.QuestItemID " +
                "LEFT JOIN Files fi " +
                "  ON qa.QuestItemID = fi.QuestionID " +
                " AND qa.VisitID = fi.VisitID " +
                "WHERE qiu.questHeaderID = ? " +
                "    AND qa.urg_id = ? " +
                "    AND (qa.Answer IS '' OR qa.Answer IS NULL) " +
                "    AND ((qa.Comments IS NOT '' AND qa.Comments IS NOT NULL) " +
                "        OR qa.QuestItemID = fi.QuestionID)";

        int count = 0;

        Cursor cursor = querySQL(sql, headerID, guid);
        if (cursor != null) {

            // querySQL has already moved to the first row, and a COUNT query returns exactly one
            // row, so column 0 can be read at once.
            count = cursor.getInt(0);

            cursor.close();
        }

        return count;
    }

    /**
     * Returns the answers under the header for the current visit whose Answer is exactly "-". The
     * list is empty if there is no current visit.
     */
    public static QuestAnswersList getMinusAnswerByVisitId(String qHeader) {
        QuestAnswersList answers = new QuestAnswersList();
        if (RenbevioContext.getInstance().getCurrentVisit() != null) {
            String sql = "SELECT answers.ID, " +
                    "answers.VisitID, " +
                    "answers.QuestItemID, " +
                    "answers.Answer, " +
                    "answers.Comments " +
                    "FROM QuestAnswers answers " +
                    "JOIN QuestItems items " +
                    " ON items.ID = answers.QuestItemID " +
                    "AND items.questHeaderID = ? AND " +
                    "answers.VisitID = ? AND " +
                    "answers.Answer='-'";
            Cursor cursor = querySQL(sql, qHeader, RenbevioContext.getInstance().getCurrentVisit().getId());
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    QuestAnswers answer = new QuestAnswers();
                    answer.id = cursor.getString(cursor.getColumnIndex("ID"));
                    answer.visitID = cursor.getString(cursor.getColumnIndex("VisitID"));
                    answer.questItemID = cursor.getString(cursor.getColumnIndex("QuestItemID"));
                    answer.answer = cursor.getString(cursor.getColumnIndex("Answer"));
                    answer.comments = cursor.getString(cursor.getColumnIndex("Comments"));
                    answers.add(answer);
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return answers;
    }

    /**
     * Counts every row, including urgent answers and those of all visits.
     */
    public static int getCountOfAnswers(){
        int result = 0;
        String sql = "SELECT COUNT(*) FROM QuestAnswers";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        if (cursor != null) {

            result = cursor.getInt(0);

            cursor.close();
        }
        return result;
    }

    /**
     * Urgent answers are saved with VisitID "-1". isObligatory is stored as 1 or 0, and QuestType
     * goes into the questType column. Failures go to ErrorHandler, so the caller is not told if
     * the insert failed. The method is synchronized on this instance only.
     */
    public synchronized void insertAnswerToDb(int QuestType) {
        try {
            if(isUrgent){
                visitID = "-1";
            }
            Object[] args = new Object[] {
                    id, visitID, questItemID, answer, comments, urg_id, isObligatory? 1 : 0
                    , QuestType
            };
            Db.getInstance().execSQL(
                    "INSERT INTO QuestAnswers " +
                            "(ID, " +
                                  "VisitID, " +
                                  "QuestItemID, " +
                                  "Answer, " +
                                  "Comments, " +
                                  "urg_id, " +
                                  "isObligatory, " +
                                  "questType) " +
                            " VALUES ( ?, ?, ?, ?, ?, ?, ?, ?)",
                            args);


        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Writes the trimmed item ID, the item's equipment GUID and the category group name to this
     * answer's row.
     */
    private void updateAnswerInDbEQ() {
        try {

            ContentValues values = new ContentValues();
            values.put("QuestItemID", questItemID);
            values.put("eq_guid", eq_guid_qi);
            values.put("answerCategoryGroupName", answerCategoryGroupName);
            Db.getInstance().getWritableDatabase().update("QuestAnswers", values,
                    "ID = ?", new String[] {id});

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }
    /**
     * Changes only the Answer column; comments stay as stored.
     */
    public void updateAnswerInDb(String sAnsw) {
        try {

            ContentValues values = new ContentValues();
            values.put("Answer", sAnsw);
            Db.getInstance().getWritableDatabase().update("QuestAnswers", values,
                    "ID = ?", new String[] {id});

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Static and keyed by questId. It sets Answer to "1" only when the item's answerFormatID is
     * "10"; other formats are left unchanged. A null item or format ID throws inside the try and
     * reaches ErrorHandler.
     */
    public static void updateAnswerTypePhotoInDb(QuestItems questitem, String questId) {
        try {
            if(questitem.getAnswerFormatID().equals("10")) {
                ContentValues values = new ContentValues();
                values.put("Answer", "1");
                Db.getInstance().getWritableDatabase().update("QuestAnswers", values,
                        "ID = ?", new String[] {questId});
            }

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    public synchronized void deleteAnswerInDb() {
        try {
            String sql = "DELETE FROM QuestAnswers " +
                         "WHERE ID = ?";
            Db.getInstance().execSQL(sql, new Object[] {id});
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Sets both columns in one statement, so the answer and the comment cannot be saved
     * separately.
     */
    public void updateAnswerInDbAndCommentInDB(String sAnsw, String comment) {
        try {

            String sql = "UPDATE QuestAnswers " +
                    "SET Answer = ?, " +
                    "Comments = ? " +
                    "WHERE ID = ?";
            Db.getInstance().execSQL(sql, new Object[] {sAnsw, comment, id});

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    public void updateCommentInDb(String sComment) {
        try {

            ContentValues values = new ContentValues();
            values.put("Comments", sComment);
            Db.getInstance().getWritableDatabase().update("QuestAnswers", values,
                    "ID = ?", new String[] {id});

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Runs a parameterized query on the writable database and moves to the first row. Single-value
     * readers can then call getInt(0) directly, while looping callers still reposition the cursor
     * with moveToPosition.
     */
    private static Cursor querySQL(String sql, String... args) {
        Cursor cursor = Db.getInstance().getWritableDatabase().rawQuery(sql, args);
        if (cursor != null) {
            cursor.moveToFirst();
        }
        return cursor;
    }

    /**
     * Expects the columns of the findAnswerById query, including isObligatory and
     * answerCategoryGroupName from qa.*. The answer text is normalised according to answerFormatID
     * before it is returned.
     */
    private static QuestAnswers makeQuestAnswerFromCursor(Cursor cursor) {
        QuestAnswers answer = new QuestAnswers();
        answer.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
        answer.id = cursor.getString(cursor.getColumnIndex("ID"));
        answer.visitID = cursor.getString(cursor.getColumnIndex("VisitID"));
        answer.questItemID = cursor.getString(cursor.getColumnIndex("QuestItemID"));
        answer.answer = cursor.getString(cursor.getColumnIndex("Answer"));
        // For format "1", answers that Convert recognises as yes become "1" and those it
        // recognises as no become "0".
        if(answer.answerFormatID.equals("1")) {
            if(Convert.isYesAnswer(answer.answer)){
                answer.answer = "1";
            }
            if(Convert.isNoAnswer(answer.answer)){
                answer.answer = "0";
            }
        }
        // For every format except "8" and "4", all "%" characters are removed; for example "75%"
        // becomes "75".
        if(!answer.answerFormatID.equals("8") && !answer.answerFormatID.equals("4")){
            answer.answer = answer.answer.replace("%", "");
        }
        answer.comments = cursor.getString(cursor.getColumnIndex("Comments"));
        answer.questCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
        answer.questHeaderID = cursor.getString(cursor.getColumnIndex("QuestHeaderID"));
        answer.questHeaderTypeID = cursor.getInt(cursor.getColumnIndex("QuestHeaderTypeID"));
        answer.category = cursor.getString(cursor.getColumnIndex("category"));
        answer.brand = cursor.getString(cursor.getColumnIndex("brand"));
        answer.eq_guid = cursor.getString(cursor.getColumnIndex("eq_guid"));
        // insertAnswerToDb stores 1 or 0 here; any other value reads as false.
        answer.isObligatory = cursor.getInt(cursor.getColumnIndex("isObligatory")) == 1;
        answer.answerCategoryGroupName = cursor.getString(cursor.getColumnIndex("answerCategoryGroupName"));

        return answer;
    }

    public String getID() {
        return id;
    }
    public void setID(String ID) {
        this.id = ID;
    }

    public String getAnswer() {
        return answer;
    }
    public void setAnswer(String Answ) {
        this.answer = Answ;
    }

    public String getComments() {
        return comments;
    }
    public void setComments(String comm) {
        this.comments = comm;
    }

    public String getQuestCategoryID() {
        return questCategoryID;
    }
    public void setQuestCategoryID(String QuestCatID) {
        this.questCategoryID = QuestCatID;
    }

    /**
     * Set only by makeQuestAnswerFromCursor, as are category, brand, header ID and header type;
     * all are null on objects from other queries.
     */
    public String getAnswerFormatID() {
        return answerFormatID;
    }

    public String getCategory() {
        return category;
    }

    public String getBrand() {
        return brand;
    }

    public String getQuestHeaderID() {
        return questHeaderID;
    }

    public Integer getQuestHeaderTypeID() {
        return questHeaderTypeID;
    }

    /**
     * For an urgent answer this is null until insertAnswerToDb sets it to "-1".
     */
    public String getVisitID() {
        return visitID;
    }

    public String getQuestItemID() {
        return questItemID;
    }
}
