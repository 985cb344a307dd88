/*
 * Builds the list of question answers for one visit in the shape that Gson serializes through the
 * @Expose fields. getAllNewQuestAnswers first deletes answer rows with empty Answer and Comments
 * that have no photo, then selects the visit's remaining answers joined to their items, headers
 * and categories. It normalizes each row into a blob and finally replaces answerRecommend with the
 * value stored in QuestItems for the visit's TTExtID. The public photos field is filled afterwards
 * by QuestPhotosBlob. Every query goes through Db.getInstance() and quotes its values with
 * sqlLiteral.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;
import android.database.DatabaseUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;

@SuppressWarnings("serial")
public class QuestAnswersBlob {

    @Expose
    @SerializedName("id")
    private String id;

    private QuestAnswersBlob()
    {
    }

    /**
     * String.valueOf turns null into the text "null", so a null id becomes the quoted literal
     * 'null' rather than SQL NULL. sqlEscapeString wraps the value in single quotes and doubles
     * any inner quote, so O'Neil becomes 'O''Neil'.
     */
    private static String sqlLiteral(String value)
    {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Runs before the main select, so the rows it removes never reach the upload list.
     */
    private  static void deleteEmptyAnswersNoPhoto(String visitID)
    {
        QuestAnswersBlobList answers = getAllEmptyAnswersByVisitID(visitID);
        QuestAnswersBlob answerBlob;

        for (int i = 0; i < answers.size(); i++)
        {
            answerBlob = answers.get(i);
            if (answerBlob != null)
            {
                // A row is deleted only when no photo file refers to its ID. An empty answer that
                // has a photo stays, so it is still selected later and can receive that photo.
                if (Files.getFilesOfPhotosByAnswID(answerBlob.id,false).size() == 0)  answers.get(i).deleteAnswerInDb();
            }

        }
    }

    /**
     * Only ID is read into each blob and every other field stays unset. An empty string and NULL
     * both count as empty, and a row must be empty in both Answer and Comments to be returned.
     */
    private static QuestAnswersBlobList getAllEmptyAnswersByVisitID(String visitID)
    {
        QuestAnswersBlobList out = new QuestAnswersBlobList();

        QuestAnswersBlob answerBlob;
        Cursor selectResult;

        String sql = " SELECT DISTINCT * " +
                "FROM QuestAnswers " +
                "WHERE (Answer = '' OR Answer IS NULL)   " +
                "AND (Comments = '' OR Comments IS NULL) " +
                "AND VisitID =" + sqlLiteral(visitID);

        selectResult = Db.getInstance().selectSQL(sql);

        if (selectResult != null && selectResult.getCount() > 0)
        {
            for (int i = 0; i < selectResult.getCount(); i++)
            {
                selectResult.moveToPosition(i);
                answerBlob = new QuestAnswersBlob();
                answerBlob.id = selectResult.getString(selectResult
                        .getColumnIndex("ID"));
                out.add(answerBlob);
            }
        }

        if (selectResult != null) selectResult.close();

        return out;
    }

    /**
     * This method has a side effect: it deletes database rows before it reads. It returns one blob
     * per remaining answer of the visit, with recommendations already overridden.
     */
    static QuestAnswersBlobList getAllNewQuestAnswers(
            String visitID)
    {
        deleteEmptyAnswersNoPhoto(visitID);

        QuestAnswersBlobList out = new QuestAnswersBlobList();
        QuestAnswersBlob answerBlob;

        Cursor selectResult;

        Visits visit = Visits.getVisitByIdOrNull(visitID);
        // A visit that cannot be found is treated like any visit whose type IDs lack 1000.
        boolean isFieldEducationVisit = visit != null && visit.visitTypeIds.contains(1000);
        String tablePrefixFieldEducation = isFieldEducationVisit ? "" : "\n                      , qi.linkMasterQuestItemId as linkMasterQuestItemId ";
        String tableNameQuestItemsPostfixFieldEducation = isFieldEducationVisit ? "JOIN FieldEducationQuestItem qi ON qi.iD = qa.QuestItemID " : " JOIN QuestItems qi ON qi.iD = qa.QuestItemID AND v.TTExtID = qi.tTExtID ";

        // The inner joins drop any answer whose item or header row is missing. The LEFT JOIN keeps
        // answers without a category, which leaves QuestCategory null. GROUP BY qa.Id keeps one
        // row per answer even if the joins produce several. questType, eq_guid, isObligatory and
        // answerCategoryGroupName come from qa.*.
        String sql = "SELECT DISTINCT  qa.*, qi.category, qi.mnfct, qi.brand, qi.name ,qi.questCategoryID, qi.linkItemTypeId as linkItemTypeId, \n" +
                "                      qi.linkItemId as linkItemId,qi.answerFormatID, qi.answerRecommend, qh.Id as questHeaderID, \n" +
                "                      qh.Name as QuestHeader, qcat.Name as QuestCategory, qh.questHeaderTypeId as questHeaderTypeID, qcat.IsRepeatingCategory as IsRepeatingCategory " +
                tablePrefixFieldEducation +
                "\n     FROM QuestAnswers qa \n" +
                "                 JOIN  Visits v ON  qa.VisitID = v.ID \n" +
                "                     AND v.ID = " + sqlLiteral(visitID) + " \n" +
                tableNameQuestItemsPostfixFieldEducation +
                "\n                 LEFT JOIN QuestCategories qcat ON qi.questCategoryID = qcat.ID \n" +
                "                 JOIN  QuestHeaders qh ON qi.questHeaderId = qh.Id \n" +
                "     GROUP BY qa.Id;";

        selectResult = Db.getInstance().selectSQL(sql);

        if (selectResult != null && selectResult.getCount() > 0)
        {
            for (int i = 0; i < selectResult.getCount(); i++)
            {
                selectResult.moveToPosition(i);
                answerBlob = new QuestAnswersBlob();

                // Read first because the Answer normalization below branches on the format.
                answerBlob.answerFormatId = selectResult.getString(selectResult.getColumnIndex("answerFormatID"));
                answerBlob.id = selectResult.getString(selectResult
                        .getColumnIndex("ID"));

                answerBlob.visitId = selectResult.getString(selectResult
                        .getColumnIndex("VisitID"));

                answerBlob.questItemId = selectResult.getString(selectResult
                        .getColumnIndex("QuestItemID"));


                answerBlob.answer = selectResult.getString(selectResult
                        .getColumnIndex("Answer"));

                // A null answer becomes "" so the Convert checks and replace below never see null.
                if (answerBlob.answer == null)
                {
                    answerBlob.answer = "";
                }

                if(answerBlob.answerFormatId.equals("1"))
                {
                    // если приходит значение, отличное от 1 или 0, значит это может быть либо да либо нет
                    if(Convert.isYesAnswer(answerBlob.answer)) answerBlob.answer = "1";
                    // The two checks run in sequence on the already-mapped value. Any answer that
                    // is neither yes nor no keeps its text.
                    if(Convert.isNoAnswer(answerBlob.answer)) answerBlob.answer = "0";
                }

                // Only formats 8 and 4 keep '%'. Every other format has every '%' removed, so
                // "50%" becomes "50".
                boolean supportPercentSymbolInAnswer = answerBlob.answerFormatId.equals("8") || answerBlob.answerFormatId.equals("4");
                if(!supportPercentSymbolInAnswer) answerBlob.answer = answerBlob.answer.replace("%", "");

                answerBlob.comments = selectResult.getString(selectResult
                        .getColumnIndex("Comments"));

                answerBlob.sent = selectResult.getInt(selectResult
                        .getColumnIndex("Sent"));


                answerBlob.questItemName = selectResult.getString(selectResult
                        .getColumnIndex("name"));
                answerBlob.questCategoryId = selectResult.getString(selectResult.getColumnIndex("questCategoryID"));

                // An empty category ID is sent as null rather than "". A null ID stays null.
                if(answerBlob.questCategoryId != null && answerBlob.questCategoryId.isEmpty())
                    answerBlob.questCategoryId = null;

                answerBlob.answerRecommend = selectResult.getString(selectResult
                        .getColumnIndex("answerRecommend"));


                answerBlob.questHeader = selectResult.getString(selectResult
                        .getColumnIndex("QuestHeader"));

                answerBlob.questHeaderID = selectResult.getString(selectResult
                        .getColumnIndex("questHeaderID"));

                answerBlob.questCategory = selectResult.getString(selectResult
                        .getColumnIndex("QuestCategory"));
                answerBlob.questHeaderTypeID = selectResult.getInt(selectResult
                        .getColumnIndex("questHeaderTypeID"));
                // The field's default of 2 is replaced here by the row's value.
                answerBlob.questType = selectResult.getInt(selectResult.getColumnIndex("questType"));

                answerBlob.category = selectResult.getString(selectResult.getColumnIndex("category"));
                answerBlob.brand = selectResult.getString(selectResult.getColumnIndex("brand"));
                answerBlob.manufacturerName = selectResult.getString(selectResult.getColumnIndex("mnfct"));
                answerBlob.eq_guid = selectResult.getString(selectResult.getColumnIndex("eq_guid"));
                answerBlob.isObligatory = selectResult.getInt(selectResult.getColumnIndex("isObligatory")) == 1;
                // This is the default taken from the settings. It is forced to true further down
                // for some header types and for repeating categories.
                answerBlob.skipLastAnswer = !LocalSettings.isEnableOverwriteLastAnswer();

                answerBlob.linkItemTypeId = selectResult.getInt(selectResult.getColumnIndex("linkItemTypeId"));
                // A stored 0 is turned into null, so no link type is sent.
                if (answerBlob.linkItemTypeId == 0) answerBlob.linkItemTypeId = null;
                answerBlob.isObligatory = selectResult.getInt(selectResult.getColumnIndex("isObligatory")) == 1;
                answerBlob.answerCategoryGroupName = selectResult.getString(selectResult.getColumnIndex("answerCategoryGroupName"));
                answerBlob.linkItemTypeId = selectResult.getInt(selectResult.getColumnIndex("linkItemTypeId"));
                if (answerBlob.linkItemTypeId == 0) answerBlob.linkItemTypeId = null;
                answerBlob.linkItemId = selectResult.getString(selectResult.getColumnIndex("linkItemId"));
                if (!isFieldEducationVisit) answerBlob.linkMasterQuestItemId = selectResult.getString(selectResult.getColumnIndex("linkMasterQuestItemId"));

                // A non-null eq_guid overrides the linkItemId read above. It sets link type 8 and
                // uses the same value as the group ID.
                try {
                    if(answerBlob.eq_guid != null) {
                        answerBlob.linkItemId = answerBlob.eq_guid;
                        answerBlob.linkItemTypeId = 8;
                        answerBlob.answerCategoryGroupId = answerBlob.eq_guid;
                    }

                    String questCategoryIsRepeatingValue = selectResult.getString(selectResult.getColumnIndex("IsRepeatingCategory"));
                    // parseBoolean returns true only for the text "true", ignoring case. A stored
                    // "1" or a null value therefore counts as not repeating.
                    boolean isRepeatingCategory = Boolean.parseBoolean(questCategoryIsRepeatingValue);

                    // For example, questHeaderTypeID 16 sets skipLastAnswer even when the settings
                    // allow overwriting.
                    boolean skipLastAnswerInThoseQuestHeaderTypesWhichHaveSameNameInBackend = answerBlob.questHeaderTypeID == 8 || answerBlob.questHeaderTypeID == 16;
                    if(skipLastAnswerInThoseQuestHeaderTypesWhichHaveSameNameInBackend || isRepeatingCategory) {
                        answerBlob.skipLastAnswer = true;
                    }
                } catch (Exception e) {
                    // The error is only printed. The blob is still added with whatever fields were
                    // set before the failure.
                    e.printStackTrace();
                }

                out.add(answerBlob);
            }
        }

        if (selectResult != null) selectResult.close();

        // Runs one extra query per answer, after the cursor is closed.
        return updateAnswersRecommendByTTID(out);
    }

    /**
     * Edits the blobs in place and returns the same list. When the lookup returns null, the
     * answerRecommend from the join is kept.
     */
    private static QuestAnswersBlobList updateAnswersRecommendByTTID(QuestAnswersBlobList QuestAnswersBlobList)
    {
        if(QuestAnswersBlobList.size() > 0)
        {
            for (int i = 0; i < QuestAnswersBlobList.size(); i++)
            {
                QuestAnswersBlob questAnswersBlob = QuestAnswersBlobList.get(i);
                String answerRecomentTT = getAnswerRecomentByVisitIdAndTT(questAnswersBlob.visitId, questAnswersBlob.questItemId);

                if(answerRecomentTT != null)
                    questAnswersBlob.answerRecommend = answerRecomentTT;
            }
        }
        return QuestAnswersBlobList;
    }

    /**
     * Returns answerRecommend from the first matching QuestItems row for the visit's TTExtID. It
     * returns null when no row matches or when the stored value is NULL, and the caller then skips
     * the override.
     */
    private static String getAnswerRecomentByVisitIdAndTT(String visitId,String questItemId)
    {
        String out = null;
        String sql = "SELECT qi.answerRecommend FROM QuestItems qi " +
                " WHERE qi.TTExtID =(SELECT vis.TTExtID FROM Visits vis WHERE vis.ID = " + sqlLiteral(visitId) + ")  " +
                " AND qi.ID = " + sqlLiteral(questItemId) + ";";

        Cursor selectResult = Db.getInstance().selectSQL(sql);

        if (selectResult != null && selectResult.getCount() > 0)
        {

            selectResult.moveToPosition(0);
            out = selectResult.getString(selectResult
                    .getColumnIndex("answerRecommend"));

        }

        if (selectResult != null) selectResult.close();


        return out;
    }


    /**
     * Failures are handed to ErrorHandler and not rethrown, so deleteEmptyAnswersNoPhoto continues
     * with the next answer.
     */
    public void deleteAnswerInDb(){
        try {
            String sql = "DELETE FROM QuestAnswers WHERE ID = " + sqlLiteral(this.id);
            Db.getInstance().execSQL(sql);
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

    }

    public static class QuestAnswersBlobList extends ArrayList<QuestAnswersBlob>
    {

    }



    @Expose
    @SerializedName("answerFormatId")
    private String answerFormatId;


    @Expose
    @SerializedName("answer")
    private String answer;


    @Expose
    @SerializedName("comments")
    private String comments;

    @Expose
    @SerializedName("category")
    private String category;

    @Expose
    @SerializedName("brand")
    private String brand;


    @Expose
    @SerializedName("manufacturerName")
    private String manufacturerName;


    @Expose
    @SerializedName("questCategoryId")
    private String questCategoryId;


    @Expose
    @SerializedName("questHeaderID")
    private String questHeaderID;

    @Expose
    @SerializedName("questHeaderTypeID")
    private Integer questHeaderTypeID;

    private Integer sent;


    @Expose
    @SerializedName("visitId")
    private String visitId;

    @Expose
    @SerializedName("questItemId")
    private String questItemId;

    @Expose
    @SerializedName("questItemName")
    private String questItemName;

    @Expose
    @SerializedName("answerRecommend")
    private String answerRecommend;


    @Expose
    @SerializedName("questHeader")
    private String questHeader;


    @Expose
    @SerializedName("questCategory")
    private String questCategory;


    /**
     * Every blob built in getAllNewQuestAnswers overwrites this default with the questType column.
     */
    @Expose
    @SerializedName("questType")
    private Integer questType = 2;


    @Expose
    @SerializedName("AnswerCategoryGroupId")
    private String answerCategoryGroupId;


    @Expose
    @SerializedName("AnswerCategoryGroupName")
    private String answerCategoryGroupName;


    @Expose
    @SerializedName("linkItemTypeId")
    private Integer linkItemTypeId = null;


    @Expose
    @SerializedName("linkItemId")
    private String linkItemId;


    @Expose
    @SerializedName("LinkMasterQuestItemId")
    private String linkMasterQuestItemId;

    @Expose
    @SerializedName("isObligatory")
    private boolean isObligatory;

    @Expose
    @SerializedName("skipLastAnswer")
    private boolean skipLastAnswer = false;

    private String eq_guid;

    /**
     * Stays null for answers that receive no photo in QuestPhotosBlob.getSendDataFromFilesList.
     */
    @Expose
    @SerializedName("photos")
    public QuestPhotosBlob.QuestPhotosBlobList photos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAnswerFormatId() {
        return answerFormatId;
    }


    public String getAnswer() {
        return answer;
    }


    public String getComments() {
        return comments;
    }

    public String getCategory() {
        return category;
    }

    public String getBrand() {
        return brand;
    }

    public String getQuestCategoryId() {
        return questCategoryId;
    }

    public String getQuestHeaderID() {
        return questHeaderID;
    }


    public Integer getQuestHeaderTypeID() {
        return questHeaderTypeID;
    }


    public String getVisitId() {
        return visitId;
    }

    public String getQuestItemId() {
        return questItemId;
    }

    public String getLinkMasterQuestItemId() {
        return linkMasterQuestItemId;
    }
}
