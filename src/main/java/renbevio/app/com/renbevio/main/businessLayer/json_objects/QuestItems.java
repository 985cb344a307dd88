/*
 * Holds one questionnaire question and the SQLite work done on questions. Instances come from JSON
 * or from QuestItems rows, and static helpers count, list, copy, reorder and delete questions.
 * Most queries are scoped to the current point of sale and visit, read from RenbevioContext. A
 * question matches an outlet when its tTExtID equals the outlet's external id or its channelSaleID
 * equals the outlet's channel, and it counts as global when both are blank or both are null.
 * Equipment copies are cloned rows with an "++order" suffix on their id and a positive eq_order.
 * The listing methods separate them from originals, which have eq_order 0, and deleteCopiedItems
 * removes them again. Text reaches SQL either through sqlLiteral quoting or through bound
 * parameters, and most failures are only logged, so callers get 0, false, "" or an empty list.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.activities.distributing.QuestionFilter;
import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsFilters;
import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsLogicSQL;
import renbevio.app.com.renbevio.main.clean.presentation.entity.QuestItemConditionsView;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dataLayer.createScripts.CreateDatabaseScript;
import renbevio.app.com.renbevio.main.enums.QuestItemsAnswerFormats;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.language.LocaleValuesLoader;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/*
 * Вопрос анкеты.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestItems {
    /**
     * A questionnaire question, filled from JSON (unknown properties are ignored) or from the
     * QuestItems table. The static queries take the current point of sale and visit from
     * RenbevioContext.
     */
    public String iD;
    public String cat_Name = "";
    public boolean isHeader = false;

    /**
     * Query methods order rows by sortID, and questItemsReshuffleForTest14 overwrites it in the
     * database with random positions.
     */
    public Integer sortID;
    public int sortStep;

    public String channelSaleID;
    public Integer activityTypeHQ;

    public String name;

    public String AutoAnswer;
    public String mask; //маска для ввода ответа

    public boolean isLimitPhotoNumber; // Ограничение на количество загружаемых фотографий
    public boolean hideSkipPhoto; // скрыть кнопку "Пропустить фото"
    public boolean photoQualityCheck;

    public boolean isPanelDown = false;
    public boolean isAddUser = false;
    public String last_answerText = "";
    public String last_answerComment = "";
    public String last_answerCreator = "";


    public String questCategoryID;

    public String questHeaderID;

    public int isMaster;

    public String startDate;
    public String category;
    public int isEnabled;

    public String planCo;
    /**
     * Stays 0 on an original question; copies inserted by insertCopyOfQuestEQ store their copy
     * order here. The listing methods keep or drop a row by testing this value against 0.
     */
    public int eq_order;
    /**
     * On copies this takes the coped_auto argument of insertCopyOfQuestEQ; originals keep whatever
     * the source row held.
     */
    public int eq_delete_flag;
    /**
     * Set on copies, changed by updateQI_eqGUID and cleared to NULL by updateQIInDb.
     * deleteCopiedItems only looks at rows where this column is not null.
     */
    public String eq_guid;
    public int ObligatoryCommentId;

    public String endDate;
    public int photoReport;
    /**
     * setAutofillAnswer compares this with 1 before inserting an answer, which unboxes it, so it
     * must be non-null by the time an insert is reached.
     */
    public Integer obligatoryFlag;

    public String brand;
    public String tTExtID;
    public String categoryNameEN;

    public int commentObligatoryFormatId;
    public int photoObligatoryFormatId;

    public long begDate;

    public String calcAfterIR;

    public double ObligatoryCommentValue;

    public String mnfct;
    public Double catWeight;
    /**
     * Matched against RecognitionType ids by getIsOnLineRecognitionType; any value above 1 counts
     * as online recognition.
     */
    public int recognitionTypeId;
    public String ProductCategoryId;
    public String RetailerId;
    public String ProductCategoryName;
    public String LinkItemName;
    public String LinkItemId;
    public Integer LinkItemTypeId;
    public String answerFormatID; //формат вопроса

    public String answerRecommend; //вопрос с множественным ответом - варианты (наиболее вероятные)
    /**
     * Only the exact value 1 makes getHideRecAnswer return true; any other number, including 2,
     * reads as false.
     */
    public int HideRecAnswer;
    public String activityFreq;
    public String activityMeasure;
    public Integer activityDesc;
    public String categoryName;
    public String categoryPSR2;
    public String categoryRD;
    public String Description;

    /**
     * isQuestionForNeuralOperations reads these three together, so a null in any one of them turns
     * that check off.
     */
    public Integer isNeedDL;
    public Integer isNeedIR;
    public Integer isNeedCS;


    public String ProductEAN;

    /**
     * Starts as an empty list rather than null.
     */
    public List<QuestItemConditionsView> conditions = new ArrayList<>();
    public boolean isVisibleByLinks = false;
    public boolean isLinkMaster = false;
    /**
     * getObligatoryQuestItemsByOriginalEquipment keeps an item only when this is null or empty.
     */
    public String linkMasterQuestItemId = null;


    /**
     * Jackson's default binding needs this no-argument constructor, and the cursor-reading code
     * also calls it before filling fields one by one.
     */
    public QuestItems() {

    }

    public boolean getIsForOnLineRecognition() {
        // True for TYPE_2, TYPE_3 or any other id above 1; ids 0 and 1 give false.
        return recognitionTypeId > 1;
    }

    public RecognitionType getIsOnLineRecognitionType() {
        // Scans the enum linearly and never returns null: an id that matches no constant, such as
        // 0 or 7, falls back to TYPE_1.
        for (RecognitionType value : RecognitionType.values()) {
            if (value.getTypeId() == recognitionTypeId) {
                return value;
            }
        }
        return RecognitionType.TYPE_1;
    }

    public void setIsOnLineRecognition(boolean isOnLineRecognition) {
        // Stores 2 for true and 1 for false, so TYPE_3 can never be set through this setter.
        this.recognitionTypeId = RecognitionType.fromBoolean(isOnLineRecognition).getTypeId();
    }

    public String getiD() {
        return iD;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getQuestHeaderID() {
        return questHeaderID;
    }

    public String getQuestCategoryID() {
        return questCategoryID;
    }


    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    //Фотоотчет - нужен ли
    public boolean getPhotoReport() {
        return photoReport > 0;
    }

    public boolean getPhotoReportByObligatoryFormat() {
        // True only for a positive format id; 0 and negative ids give false.
        return (photoObligatoryFormatId > 0);
    }

    public String getChannelSaleID() {
        return channelSaleID;
    }

    public String getAnswerFormatID() {
        return answerFormatID;
    }

    public String getAnswerRecommend() {
        return answerRecommend;
    }

    public String getCategory() {
        return category;
    }

    public String getBrand() {
        return brand;
    }

    public Integer getActivityDesc() {
        return activityDesc;
    }

    public String gettTExtID() {
        return tTExtID;
    }

    public void setAnswerRecommend(String answerRecommend) {
        this.answerRecommend = answerRecommend;
    }

    public String getEq_guid() {
        return eq_guid;
    }

    public void setEq_guid(String eq_guid) {
        this.eq_guid = eq_guid;
    }

    public int getEq_order() {
        return eq_order;
    }

    public void setEq_order(int eq_order) {
        this.eq_order = eq_order;
    }

    public int getEq_delete_flag() {
        return eq_delete_flag;
    }

    public boolean getHideRecAnswer() {
        return this.HideRecAnswer == 1;
    }

    public String getCalcAfterIR() {
        return calcAfterIR;
    }

    public boolean isQuestionForNeuralOperations() {
        // All three flags must be non-null and at least one of them non-zero. For example DL=0,
        // IR=1, CS=0 gives true, while DL=null with IR=1 gives false.
        return (isNeedDL != null && isNeedIR != null && isNeedCS != null
                && (isNeedDL != 0 || isNeedIR != 0 || isNeedCS != 0));
    }

    public boolean isLimitPhotoNumber() {
        return isLimitPhotoNumber;
    }

    public void setLimitPhotoNumber(boolean limitPhotoNumber) {
        isLimitPhotoNumber = limitPhotoNumber;
    }

    public boolean isHideSkipPhoto() {
        return hideSkipPhoto;
    }

    public void setHideSkipPhoto(boolean hideSkipPhoto) {
        this.hideSkipPhoto = hideSkipPhoto;
    }

    public int getPhotoObligatoryFormatId() {
        return photoObligatoryFormatId;
    }

    public int getCommentObligatoryFormatId() {
        return commentObligatoryFormatId;
    }

    /**
     * Prefills the answer for this question only when no answer exists yet. A lastAnswerTypeId of
     * 1 copies last_answerText, 2 copies answerRecommend, and null or any other value does
     * nothing.
     */
    public void setAutofillAnswer(Integer lastAnswerTypeId, double lastVisitTime){
        if(lastAnswerTypeId == null)
            return;

        switch (lastAnswerTypeId) {
            case 1:
                // A lastVisitTime of exactly 0 skips the copy, even when last_answerText holds a
                // value.
                if(lastVisitTime != 0)  {
                    if (last_answerText != null && !last_answerText.isEmpty()) {
                        // The insert only happens when this lookup returns null, so calling the
                        // method again does not add a second answer or replace one already given.
                        if (QuestAnswers.findAnswerByVisitAndQuest(iD) == null) {
                            QuestAnswers questAnswer = new QuestAnswers(getiD(), false, null, (obligatoryFlag == 1));
                            String strAnswerLast = last_answerText;
                            // For format "1" the previous text is replaced by the localized yes or
                            // no that GetYesNoAnswer picks. answerFormatID must be non-null here,
                            // because equals is called on it.
                            if (getAnswerFormatID().equals("1"))
                                strAnswerLast = GetYesNoAnswer(strAnswerLast);
                            questAnswer.setAnswer(strAnswerLast);
                            questAnswer.insertAnswerToDb(2);
                        }
                    }
                }
            break;

            case 2:
                if(answerRecommend != null && !answerRecommend.isEmpty()) {
                    if (QuestAnswers.findAnswerByVisitAndQuest(iD) == null) {
                        QuestAnswers questAnswer = new QuestAnswers(getiD(), false, null, (obligatoryFlag == 1));
                        String recCurrentAnswer = answerRecommend;
                        // Formats that no case lists store the recommendation text unchanged.
                        switch (getAnswerFormatID()) {
                            case "1":
                                recCurrentAnswer = GetYesNoAnswer(recCurrentAnswer);
                                break;
                            case "2":
                                // Parses the recommendation as a date and writes it in
                                // FORMAT_ANSWER_DATE with Locale.US, so the digits do not depend
                                // on the device locale. If parsing fails, the raw recommendation
                                // is stored.
                                try {
                                    Calendar recommendDate = Convert.getDateFromString(recCurrentAnswer);
                                    SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                                    recCurrentAnswer = sdf.format(recommendDate.getTime());
                                } catch (Exception ex) {
                                    //ничего не делаем
                                }
                                break;
                            case "8":
                            case "9":
                            case "11":
                                // Picks the option wrapped in asterisks and strips them, so
                                // "a;*b*;c" stores "b". If several options are starred the last
                                // one wins, and if none is starred the whole string is stored. A
                                // lone "*" passes both tests, makes substring(1, 0) throw, and the
                                // catch keeps the earlier value.
                                String[] answers = recCurrentAnswer.split(";");
                                for (String item : answers) {
                                    try {
                                        if (item.startsWith("*") && item.endsWith("*"))
                                            recCurrentAnswer = item.substring(1, item.length() - 1);
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                                break;
                            case "12":
                                // Format "12" still inserts an answer row, but with empty text.
                                recCurrentAnswer = "";
                                break;
                        }
                        questAnswer.setAnswer(recCurrentAnswer);
                        questAnswer.insertAnswerToDb(2);
                    }
                }
                break;
        }
    }

    @Override
    public boolean equals(Object aThat) {
        // Equality rests on iD alone. It requires a non-null iD on this object and a QuestItems
        // argument, because the cast is unchecked.
        return iD.equals(((QuestItems) aThat).iD);
    }

    private String GetYesNoAnswer(String strAnswerLast) {
        // Starts as "" so that a failing Convert.isAimPositive or locale lookup yields an empty
        // answer instead of an exception.
        String result = "";
        try {
            result = Convert.isAimPositive(strAnswerLast)
                    ? LocaleValuesLoader.INSTANCE.getYES() : LocaleValuesLoader.INSTANCE.getNO();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private static String sqlLiteral(Object value) {
        // String.valueOf comes first, so numbers and null are quoted too: 5 becomes '5', and null
        // becomes the quoted text 'null', which is not SQL NULL. sqlEscapeString wraps the text in
        // single quotes and doubles any inner quote, so a'b becomes 'a''b'.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Ids 1 to 3 are kept in recognitionTypeId; fromBoolean only ever produces the first two.
     */
    public enum RecognitionType {

        TYPE_1(1),
        TYPE_2(2),
        TYPE_3(3);

        private final int typeId;

        RecognitionType(int typeId) {
            this.typeId = typeId;
        }

        public int getTypeId() {
            return typeId;
        }

        public static RecognitionType fromBoolean(boolean isOnLineRecognition) {
           return isOnLineRecognition ? TYPE_2 : TYPE_1;
        }
    }

    /**
     * Named list type that the query helpers build and return.
     */
    public static class QuestItemsList extends ArrayList<QuestItems> {
    }

    /**
     * Counts every QuestItems row, whatever the point of sale, and returns 0 when the database
     * hands back no cursor.
     */
    public static int getCountOfQ() {
        int count = 0;

        Cursor cursorCount = Db.getInstance().selectSQL("SELECT COUNT(*) FROM QuestItems");
        if (cursorCount != null) {
            count = cursorCount.getInt(0);
            cursorCount.close();
        }
        return count;
    }

    static int getCountOfQuestByHeader(String sH) {
        int count = 0;

        // Counts questions of one header in QuestItems first.
        String sqSQL = "SELECT COUNT(*) FROM QuestItems WHERE questHeaderID =  " + sqlLiteral(sH);
        Cursor cursorCount = Db.getInstance().selectSQL(sqSQL);
        if (cursorCount != null) {
            count = cursorCount.getInt(0);
            cursorCount.close();
        }

        // When no regular question is found, the same header is counted in FieldEducationQuestItem
        // instead. A header present in both tables is therefore counted only in QuestItems.
        if (count == 0) {
            String feSql =
                    "SELECT COUNT(*) " +
                            "\nFROM FieldEducationQuestItem " +
                            "\nWHERE questHeaderID =  " + sqlLiteral(sH);

            count = Db.getInstance().getDataIntValue(feSql, 0);
        }

        return count;
    }

    /**
     * Grouping by id leaves at most one row for the given question, so the list holds zero or one
     * name. Empty names are skipped, and on an error whatever was collected so far is returned.
     */
    public static ArrayList<String> getPhotoGoods(String questItemId) {
        ArrayList<String> photoGoods = new ArrayList<>();

        String selectSQL = "SELECT ProductPhotoName"
                + " FROM QuestItems"
                + " WHERE id =  " + sqlLiteral(questItemId)
                + " GROUP BY id";

        try {
            Cursor cursor = Db.getInstance().selectSQL(selectSQL);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    String photoName = cursor.getString(cursor.getColumnIndex("ProductPhotoName"));
                    if (!TextUtils.isEmpty(photoName)) photoGoods.add(photoName);
                }
            }
            if (cursor!= null)cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return photoGoods;
    }

    /**
     * Same as the overload above, but across the whole table, giving one photo name per question
     * id.
     */
    public static ArrayList<String> getPhotoGoods() {
        ArrayList<String> photoGoods = new ArrayList<>();

        try {
            Cursor cursor = Db.getInstance().selectSQL("SELECT ProductPhotoName FROM QuestItems  GROUP BY id");
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);

                    String photoName = cursor.getString(cursor.getColumnIndex("ProductPhotoName"));
                    if (!TextUtils.isEmpty(photoName)) photoGoods.add(photoName);
                }
            }
            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return photoGoods;
    }

    public static int getCountOfQuestByHeaderAndPointOfSale(String questHeaderId, PointsOfSale pointOfSale) {
        // Passes a null employee id, so the choice of education counting rests on
        // QItemsLogicSQL.isEducation alone.
        return getCountOfQuestByHeaderAndPointOfSale(questHeaderId, pointOfSale, null);
    }

    /**
     * Количество вопросов анкеты на торговой точке
     *
     * @param questHeaderId              Анкета
     * @param pointOfSale                Торговая точка
     * @param fieldEducationEmployeeId   Id сотрудника для обучения
     */
    public static int getCountOfQuestByHeaderAndPointOfSale(String questHeaderId,
                                                            PointsOfSale pointOfSale,
                                                            String fieldEducationEmployeeId) {

        // Returns 0 at once for a null or empty header id, without touching the database.
        if (TextUtils.isEmpty(questHeaderId))
            return 0;

        Cursor count = null;
        try {
            String sql = "";
            // Outside education mode, and with no employee id given, the count covers the header's
            // questions that match the outlet or are global. For headers of type 21 only
            // obligatory questions (obligatoryFlag 1) are counted.
            if (!QItemsLogicSQL.isEducation() && TextUtils.isEmpty(fieldEducationEmployeeId))
                sql = "SELECT COUNT(*) FROM QuestItems qi\n"
                    + "LEFT JOIN QuestHeaders qh ON qi.questHeaderID = qh.ID \n"
                    + "WHERE (QuestHeaderID =  " + sqlLiteral(questHeaderId) + ")\n"
                    + "  AND ((tTExtID =  " + sqlLiteral(pointOfSale.getExtID()) + " \n"
                    + "      OR channelSaleID = " + sqlLiteral(pointOfSale.getChannelSaleID()) + ") \n"
                    + "      OR (qi.tTExtID = '' AND qi.channelSaleID = '')\n"
                    + "      OR (qi.tTExtID IS NULL AND qi.channelSaleID IS NULL)) \n"
                    + "      AND (qh.questHeaderTypeId != 21 OR (qh.questHeaderTypeId = 21 AND qi.obligatoryFlag = 1))";
            else {
                // Only read in the education branch, to supply an employee id when none was
                // passed.
                Visits currentVisit = Visits.getActiveVisit();

                if (TextUtils.isEmpty(fieldEducationEmployeeId))
                    fieldEducationEmployeeId = (currentVisit != null) ? currentVisit.getLinkEmployeeId() : "";

                // Counts the header's education questions when the employee has a FieldEducation
                // record dated today. SQLite's DATE() with no argument is the current date in UTC,
                // and both employee ids are lower-cased before comparing.
                sql = "SELECT COUNT(*) \n"
                    + "FROM FieldEducation fe \n"
                    + "JOIN FieldEducationQuestHeader qh ON fe.id = qh.educationId AND qh.questHeaderId = " + sqlLiteral(questHeaderId) + "\n"
                    + "JOIN FieldEducationQuestItem feqi ON feqi.questHeaderID = qh.questHeaderId \n"
                    + "WHERE DATE(fe.date) = DATE() AND lower(fe.employeeId) = lower(" + sqlLiteral(fieldEducationEmployeeId) + ")";
            }

            // The value is returned straight from the first column, and the finally block closes
            // the cursor even on that early return.
            count = Db.getInstance().selectSQL(sql);
            if (count != null)
                return count.getInt(0);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (count != null)
                count.close();
        }

        return 0;
    }

    static int getCountQGoodsInStep(String sH) {
        int count = 0;

        try {
            // A question counts when its ProductCategoryId or its LinkItemId equals the given id,
            // so one id can match rows through either column.
            String sqSQL = " SELECT count(iD) From QuestItems WHERE ProductCategoryId = " + sqlLiteral(sH) + " OR LinkItemId = " + sqlLiteral(sH);


            Cursor cursorCount = Db.getInstance().selectSQL(sqSQL);
            if (cursorCount != null) {
                count = cursorCount.getInt(0);
                cursorCount.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;

    }

    public static int getCountQGoodsByGH(String qh_d) {
        int count = 0;

        try {
            // Counts a header's questions linked to goods: link type 1 with a non-empty
            // ProductCategoryId, or link type 4 with no further condition.
            String sqSQL = "SELECT count(iD) From QuestItems WHERE questHeaderID = " + sqlLiteral(qh_d) + " AND ((LinkItemTypeId = 1 AND ProductCategoryId !='') OR (LinkItemTypeId = 4))";
            Cursor cursorCount = Db.getInstance().selectSQL(sqSQL);
            if (cursorCount != null) {
                count = cursorCount.getInt(0);
                cursorCount.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return count;

    }

    @SuppressWarnings("unused")
    public void delQantasAllInfoAboutQuestion() {
        String id = sqlLiteral(iD);
        String deleteScript = "DELETE FROM QuestItems WHERE iD = " + id + ";DELETE FROM QuestAnswers WHERE QuestItemID = " + id + ";DELETE FROM QuestCategories WHERE ID = " + sqlLiteral(questCategoryID) + ";DELETE FROM Files WHERE QuestionID = " + id + ";";
        CreateDatabaseScript.execScript(Db.getInstance().getWritableDatabase(), deleteScript);
    }

    @SuppressWarnings("unused")
    public void insertCopyOfQuestEQ(int coped_order, String eq_guid, int coped_auto) {
        try {
            // Builds the copy's id and category from the original, so iD "Q7" copied with order 2
            // becomes "Q7++2". Quotes are stripped from the category before the same suffix is
            // added. The "++" separator is what deleteCopiedItems later looks for.
            insertCopyOfQuestEQ(coped_order, eq_guid, coped_auto, iD + "++" + coped_order, questCategoryID.replace("'", "") + "++" + coped_order);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Clones the source row inside SQLite with INSERT ... SELECT, so every listed column is
     * carried over except the id, category, name, eq_guid, eq_delete_flag and eq_order. The two
     * integer arguments are written into the SQL text; the strings go through bound parameters.
     */
    public void insertCopyOfQuestEQ(int coped_order, String eq_guid, int coped_auto, String newID, String qCat) {
        try {
            String sSQL = "INSERT INTO QuestItems(iD,questHeaderID, questCategoryID,channelSaleID,name,startDate,endDate,answerFormatID,photoReport," +
                    "\n    tTExtID, answerRecommend, catWeight, activityFreq,activityMeasure, planCo, activityDesc, activityTypeHQ,categoryName," +
                    "\n    categoryNameEN, categoryPSR2, categoryRD, brand, ProductCategoryId, RetailerId, ProductCategoryName, mnfct, LinkItemTypeId," +
                    "    LinkItemName, LinkItemId, isNeedDL, ObligatoryCommentId, ObligatoryCommentValue,     isNeedIR, IsNeedCS, sortID, ProductEAN, IsOnLineRecognition, category, eq_delete_flag, obligatoryFlag, eq_guid, eq_order, isLimitPhotoNumber," +
                    "     hideSkipPhoto, isLinkMaster, commentObligatoryFormatId, photoObligatoryFormatId, mask)" +
                    "     SELECT ? ,questHeaderID, ?,channelSaleID,?,startDate,endDate,answerFormatID,photoReport," +
                    "\n    tTExtID, answerRecommend, catWeight, activityFreq,activityMeasure, planCo, activityDesc, activityTypeHQ,categoryName," +
                    "\n    categoryNameEN, categoryPSR2, categoryRD, brand, ProductCategoryId, RetailerId, ProductCategoryName, mnfct,     LinkItemTypeId," +
                    " LinkItemName, LinkItemId, isNeedDL, ObligatoryCommentId, ObligatoryCommentValue," +
                    " \n    isNeedIR, IsNeedCS, sortID,  ProductEAN, IsOnLineRecognition, category," + coped_auto + ", obligatoryFlag,?," + coped_order + ", isLimitPhotoNumber," +
                    "     hideSkipPhoto, isLinkMaster, commentObligatoryFormatId, photoObligatoryFormatId, mask" +
                    "     FROM QuestItems WHERE iD =?;";


            // The array order must follow the placeholders: new id, category, name with
            // apostrophes removed, eq_guid, then the source iD in the WHERE clause.
            Object[] values = new Object[]{newID, qCat, name.replace("'", ""), eq_guid, iD};
            Db.getInstance().execSQL(sSQL, values);

            // An original without a category would give the copy the bare suffix, for example "" +
            // "++2" = "++2", so the copy's category is reset to "".
            if (questCategoryID.isEmpty())
                updateQICategory(newID);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Counts every QuestItems row; the query is the same as getCountOfQ.
     */
    public static int getCount() {

        int count = 0;

        Cursor cursorCount = Db.getInstance().selectSQL("SELECT COUNT(*) FROM QuestItems");
        if (cursorCount != null) {
            count = cursorCount.getInt(0);
            cursorCount.close();
        }
        return count;
    }

    public static void deleteStepWithoutQuest(String sh) {
        // Removes every Steps row of the given header, and the returned cursor is closed at once.
        String query = "DELETE FROM Steps WHERE questHeaderID =  " + sqlLiteral(sh);
        Cursor cursor = Db.getInstance().selectSQL(query);
        if (cursor != null) cursor.close();
    }


    /**
     * Lists questions of a header for the current outlet. getOriginalEquip chooses between two
     * modes: filtered results, where headers of type 16 keep only copies, or the unfiltered
     * originals of the header.
     */
    public static QuestItemsList getQuestItemsByCurrentTTorChannelEqip(String questHeaderId, String searchTextName, QuestionFilter questionFilter, boolean getOriginalEquip) {
        QuestItemsList questList;
        QuestItemsList targetList = new QuestItemsList();

        if (!getOriginalEquip) {
            switch (questionFilter) {
                case WITH_ANSWERS:
                    questList = QItemsLogicSQL.questItemsByCurrentTTorChannelHaveAnswer(questHeaderId, searchTextName);
                    break;
                case NO_ANSWERS:
                    questList = QItemsLogicSQL.questItemsByCurrentTTorChannelNOAnswer(questHeaderId, searchTextName);
                    break;
                case OBLIGATORY:
                    questList = QItemsLogicSQL.questItemsSelectObligatory(questHeaderId, searchTextName);
                    break;

                // This filter returns its list at once, so the type-16 step below, which keeps
                // only copies, is not applied to it.
                case NO_ANSWER_BUT_PHOTO_OR_COMMENT:
                    return QItemsLogicSQL.questItemsByCurrentTTorChannelNOAnswerBUTCommentAndPhoto(questHeaderId, searchTextName);
                case WITH_LAST_ANSWERS:
                    // The last visit time of the current outlet for this header is cast to long,
                    // which drops any fractional part.
                    double lastTime = LastAnswers.getLastVisitTime(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(), questHeaderId);
                    questList = QItemsLogicSQL.questItemsByCurrentAndLastVisitFilter(questHeaderId, searchTextName, (long) lastTime);
                    break;
                case WITHOUT_ANSWER_OR_NOT_IN_AIM:
                case NOT_IN_AIM:
                default:
                    questList = QItemsLogicSQL.questItemsByCurrentTTorChannel(questHeaderId, searchTextName, false, false);
                    break;
            }

            // анкета оборудования: только скопированные вопросы
            if (QuestHeaders.getHeaderTypeID(questHeaderId) == 16) {
                for (QuestItems questItems : questList) {
                    if (questItems.eq_order != 0) {
                        targetList.add(questItems);
                    }
                }
                return targetList;
            } else {
                return questList;
            }
        }

        // In original mode the search text and filter are ignored, and only rows with eq_order 0
        // are returned.
        questList = QItemsLogicSQL.questItemsByCurrentTTorChannel(questHeaderId, "", false, false);

        for (QuestItems questItems : questList) {
            if (questItems.eq_order == 0) {
                targetList.add(questItems);
            }
        }

        return targetList;
    }

    public static QuestItemsList getObligatoryQuestItemsByOriginalEquipment(String questHeaderId) {

        QuestItemsList questList;
        QuestItemsList targetList = new QuestItemsList();

        // Unlike the listing above, this passes true as the last flag. An item is then kept only
        // if it is an original that has no link master.
        questList = QItemsLogicSQL.questItemsByCurrentTTorChannel(questHeaderId, "", false, true);

        for (QuestItems questItems : questList) {
            if (questItems.eq_order == 0 && TextUtils.isEmpty(questItems.linkMasterQuestItemId)) {
                targetList.add(questItems);
            }
        }

        return targetList;
    }


    public static QuestItemsList getQuestItemsByCurrentTTorChannel(String questHeaderId, String searchTextName, QuestionFilter questionFilter) {
        // Passes no education visit id, so the delegate queries run with null for it.
        return getQuestItemsByCurrentTTorChannel(questHeaderId, searchTextName, questionFilter, null);
    }

    /**
     * Все вопросы анкеты на торговой точке
     *
     * @param questHeaderId         Анкета
     * @param searchTextName        Текст поиска по названию
     * @param questionFilter        Фильтр вопросов
     * @param qEducationVisitId     Id визита обучения
     */
    public static QuestItemsList getQuestItemsByCurrentTTorChannel(String questHeaderId, String searchTextName,
                                                                   QuestionFilter questionFilter, String qEducationVisitId) {
        QuestItemsList originalList;
        // WITH_ANSWERS and NO_ANSWERS load the full list first and filter it in memory. The other
        // named filters run their own queries, and qEducationVisitId reaches only the first two
        // cases and the default.
        switch (questionFilter) {
            case WITH_ANSWERS:
                originalList = QItemsLogicSQL.questItemsByCurrentTTorChannel(questHeaderId, searchTextName, false, false, qEducationVisitId);
                return QItemsLogicSQL.filterProcessedQuestions(originalList);
            case NO_ANSWERS:
                originalList = QItemsLogicSQL.questItemsByCurrentTTorChannel(questHeaderId, searchTextName, false, false, qEducationVisitId);
                return QItemsLogicSQL.filterNotProcessedQuestions(originalList);
            case WITH_LAST_ANSWERS:
                double lastTime = LastAnswers.getLastVisitTime(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(), questHeaderId);
                return QItemsLogicSQL.questItemsByCurrentAndLastVisitFilter(questHeaderId, searchTextName, (long) lastTime);
            case OBLIGATORY:
                return QItemsLogicSQL.questItemsSelectObligatory(questHeaderId, searchTextName);
            case NO_ANSWER_BUT_PHOTO_OR_COMMENT:
                return QItemsLogicSQL.questItemsByCurrentTTorChannelNOAnswerBUTCommentAndPhoto(questHeaderId, searchTextName);
            case NOT_IN_AIM:
                return QItemsFilters.questItemsByCurrentTTorChannelAnswerNotAim(questHeaderId, searchTextName);
            case WITHOUT_ANSWER_OR_NOT_IN_AIM:
                // This filter ignores searchTextName and always passes true.
                return QItemsFilters.questItemsByCurrentTTorChannelWithoutAnswerOrNotAim(questHeaderId, true);
            default:
                return QItemsLogicSQL.questItemsByCurrentTTorChannel(questHeaderId, searchTextName, false, false, qEducationVisitId);
        }
    }


    /**
     * Randomizes sortID for the current outlet's active questions whose header has type 14. For
     * format "8" questions it also shuffles the options in answerRecommend. Every change is
     * written straight to the database, one row at a time.
     */
    public static void questItemsReshuffleForTest14() {
        QuestItemsList questItemsList = new QuestItemsList();
        try {
            // Selects questions that match the current outlet or are global, and whose date range
            // contains the current moment. GROUP BY keeps one row per question, and the rows come
            // out in the current sortID order.
            String selectSQL = "  SELECT qi.* FROM QuestItems qi LEFT JOIN QuestHeaders gh ON gh.ID = qi.questHeaderID "
                    + " WHERE gh.questHeaderTypeId = 14"
                    + "  AND ((tTExtID =  " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID())
                    + " OR channelSaleID = " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ")"
                    + "  OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL))"
                    + " AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' "
                    + "BETWEEN startDate and endDate"
                    + " GROUP BY qi.iD ORDER BY sortID;";

            Cursor cursor = Db.getInstance().selectSQL(selectSQL);
            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);

                    // Only the columns needed for reordering and shuffling are copied into the
                    // object; all other fields keep their defaults.
                    QuestItems questItems = new QuestItems();

                    questItems.iD = cursor.getString(cursor.getColumnIndex("iD"));
                    questItems.name = cursor.getString(cursor.getColumnIndex("name"));
                    questItems.questCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
                    questItems.questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));
                    questItems.activityDesc = cursor.getInt(cursor.getColumnIndex("activityDesc"));
                    questItems.obligatoryFlag = cursor.getInt(cursor.getColumnIndex("obligatoryFlag"));
                    questItems.tTExtID = cursor.getString(cursor.getColumnIndex("tTExtID"));
                    questItems.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
                    questItems.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));
                    questItems.sortID = cursor.getInt(cursor.getColumnIndex("sortID"));

                    questItemsList.add(questItems);
                }
            }
            if (cursor != null) cursor.close();

            // n is drawn from 0 to size inclusive. With 4 questions maxOrder is 5, so each item
            // gets a sortID between 0 and 4, and two items can receive the same value.
            int maxOrder = questItemsList.size() + 1;

            for (int i = 0; i < questItemsList.size(); i++) {
                int n = (int) (maxOrder * Math.random());

                QuestItems currentItem = questItemsList.get(i);

                updateItemOrder(n, currentItem);

                // перемешиваем варианты ответа
                if (currentItem.getAnswerFormatID().equals("8")) {
                    try {
                        String[] split = currentItem.answerRecommend.split(";");
                        if (split.length > 0) {

                            // Arrays.asList gives a fixed-size list backed by the array, which
                            // Collections.shuffle can reorder in place.
                            List<String> list = Arrays.asList(split);
                            Collections.shuffle(list);

                            StringBuilder newAnswer = new StringBuilder(list.get(0));

                            for (int z = 1; z < list.size(); z++) {
                                newAnswer.append(";").append(list.get(z));
                            }

                            // split drops trailing empty strings, so "a;b;" becomes [a, b] and
                            // would be rejoined as "a;b". The final ";" is added back to keep the
                            // original form.
                            if (currentItem.getAnswerRecommend().endsWith(";"))
                                newAnswer.append(";");

                            updateItemOrderRecAnswer(newAnswer.toString(), currentItem);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Writes the shuffled option string for one question, matched by ID through bound parameters.
     */
    private static void updateItemOrderRecAnswer(String newType, QuestItems questItems) {
        try {
            String updateSQL = "UPDATE QuestItems SET answerRecommend = ? WHERE ID = ?";
            Object[] values = new Object[]{newType, questItems.getiD()};
            Db.getInstance().execSQL(updateSQL, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Saves the given eq_guid on this question's row, matched by getiD(), through bound
     * parameters.
     */
    public void updateQI_eqGUID(String eq_guid) {
        try {
            String updateSQL = "UPDATE QuestItems SET eq_guid =? WHERE ID = ?";
            Object[] values = new Object[]{eq_guid, getiD()};
            Db.getInstance().execSQL(updateSQL, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets eq_guid to NULL for the given id, which takes the row out of deleteCopiedItems' first
     * query.
     */
    static void updateQIInDb(String id) {
        try {
            String updateSQL = "UPDATE QuestItems SET eq_guid =? WHERE ID = ?";
            Object[] values = new Object[]{null, id};
            Db.getInstance().execSQL(updateSQL, values);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Blanks the category of the row with the given id; used only by insertCopyOfQuestEQ.
     */
    private void updateQICategory(String id) {
        try {
            String updateSQL = "UPDATE QuestItems SET questCategoryID =? WHERE ID = ?";
            Object[] values = new Object[]{"", id};
            Db.getInstance().execSQL(updateSQL, values);

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Saves the new sortID for one question; the parameter name newType does not change what is
     * written.
     */
    private static void updateItemOrder(int newType, QuestItems questItems) {
        try {
            String updateSQL = "UPDATE QuestItems SET sortID =? WHERE ID = ?";
            Object[] values = new Object[]{newType, questItems.getiD()};
            Db.getInstance().execSQL(updateSQL, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the highest eq_order among the header's questions that match the current outlet or
     * are global. A result of 0 becomes 1, and 1 is also returned when the query throws.
     */
    public static int questItemsByCurrent(String questHeaderId) {
        int eqCount = 1;
        try {
            String selectSQL = " SELECT max(qi.eq_order) FROM QuestItems qi "
                    + "  LEFT JOIN QuestCategories qc "
                    + " ON qc.ID = qi.questCategoryID "
                    + " WHERE (QuestHeaderID =  " + sqlLiteral(questHeaderId) + ")"
                    + "  AND ((tTExtID =  " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID())
                    + " OR channelSaleID = " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ")"
                    + "  OR (tTExtID = '' AND channelSaleID = '')"
                    + " OR (tTExtID IS NULL AND channelSaleID IS NULL));";

            Cursor cursor = Db.getInstance().selectSQL(selectSQL);
            if (cursor != null) {
                eqCount = cursor.getInt(0);
                cursor.close();
            }

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }

        return eqCount == 0 ? 1 : eqCount;
    }

    /**
     * The category is matched by substring with LIKE, so "C1" also matches copies such as "C1++2",
     * and any other id that contains "C1", such as "C10".
     */
    public static int questItemsByCurrentCategory(String questHeaderId, String idCategory) {

        int eqCount = 1;
        try {
            String selectSQL = " SELECT max(qi.eq_order) FROM QuestItems qi "
                    + "  LEFT JOIN QuestCategories qc "
                    + " ON qc.ID = qi.questCategoryID "
                    + " WHERE (QuestHeaderID =  " + sqlLiteral(questHeaderId) + " AND questCategoryID like '%' || " + sqlLiteral(idCategory) + " || '%')"
                    + "  AND ((tTExtID =  " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID())
                    + " OR channelSaleID = " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ")"
                    + "  OR (tTExtID = '' AND channelSaleID = '')"
                    + " OR (tTExtID IS NULL AND channelSaleID IS NULL));";

            Cursor cursor = Db.getInstance().selectSQL(selectSQL);
            if (cursor != null) {
                eqCount = cursor.getInt(0);
                cursor.close();
            }

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }

        return eqCount == 0 ? 1 : eqCount;
    }

    /**
     * Same query as questItemsByCurrent but with no floor of 1. It returns 0 when no matching row
     * has a positive eq_order.
     */
    public static int questItemsHaveCopiesByTTEQ(String questHeaderId) {

        int eqCount = 0;
        try {
            String selectSQL = " SELECT max(qi.eq_order) FROM QuestItems qi "
                    + "  LEFT JOIN QuestCategories qc "
                    + " ON qc.ID = qi.questCategoryID "
                    + " WHERE (QuestHeaderID =  " + sqlLiteral(questHeaderId) + ")"
                    + "  AND ((tTExtID =  " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID())
                    + " OR channelSaleID = " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ")"
                    + "  OR (tTExtID = '' AND channelSaleID = '')"
                    + " OR (tTExtID IS NULL AND channelSaleID IS NULL));";

            Cursor cursor = Db.getInstance().selectSQL(selectSQL);
            if (cursor != null) {
                eqCount = cursor.getInt(0);
                cursor.close();
            }

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }

        return eqCount;
    }

    /**
     * Works in two passes: it first collects the ids of rows with a non-null eq_guid and closes
     * the cursor, then deletes only those ids that contain "++".
     */
    static void deleteCopiedItems() { //Удаляет скопированные вопросы (с заполненным eq_guid и разделителем ++ в id)

        QuestItemsList list = new QuestItemsList();
        try {
            String selectSQL = "SELECT qi.iD"
                    + " FROM QuestItems qi"
                    + " WHERE qi.eq_guid is not null ";

            Cursor cursor = Db.getInstance().selectSQL(selectSQL);
            if (cursor != null && cursor.getCount() > 0) {

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);

                    QuestItems questItems = new QuestItems();
                    questItems.iD = cursor.getString(cursor.getColumnIndex("iD"));

                    list.add(questItems);
                }
            }
            if (cursor != null) cursor.close();

            for (QuestItems q : list) {
                // A row with an eq_guid but no "++" in its id is left in place.
                if (q.iD != null && q.iD.contains("++")) //Проверяем по системному разделителю ++
                    deleteQIInDb(q.getiD());
            }


        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    public static void deleteQIInDb(String id) {
        try {
            String deleteSQL = "DELETE FROM QuestItems WHERE ID = ?";

            // The id is a bound parameter, so no quoting is needed here.
            Db.getInstance().execSQL(deleteSQL, new Object[]{id});

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Reports whether the header has at least one question that still needs attention in the
     * current visit. On any error it returns false.
     */
    public static boolean calculateObligatoryStepByQuestHeader(String sH) {
        boolean hasObligatory = false;
        Cursor obligatoryCursor = null;
        try {
            String obligatoryStepSQL ;

                    // Visits whose type list holds 1000 use the shorter count in the else branch,
                    // which ignores the outlet, the answers, planogram scenes and equipment
                    // quantities.
                    if (!RenbevioContext.getInstance().getCurrentVisit().visitTypeIds.contains(1000)) {
                        // A question counts if it is obligatory, or if it is a planogram-master
                        // question whose answer is a planogram id (not empty, "1" or "-1") that
                        // still has a scene with no file for this visit; the LEFT JOIN leaves
                        // f.ExtID NULL for such a scene. The question must also be a link master,
                        // be visible by links, or sit under a header without link items. It must
                        // match the outlet and be active now. Under headers of type 16 the outlet
                        // must also have equipment or the row must be a copy.
                        obligatoryStepSQL = "SELECT COUNT(*) " +
                                "FROM  QuestItems qi " +
                                " LEFT JOIN QuantityBySalePoints qsp on qsp.salePointExtId = qi.tTExtID " +
                                " JOIN QuestHeaders qh on questHeaderID = qh.ID " +
                                " LEFT JOIN QuestAnswers qa ON qi.iD = qa.QuestItemID " +
                                "   AND qa.VisitID = " + sqlLiteral(RenbevioContext.getInstance().getCurrentVisit().getId()) + " " +
                                " WHERE (obligatoryFlag = " + 1 + " " +
                                "        OR (qi.answerFormatID = '" + QuestItemsAnswerFormats.PLANOGRAM_MASTER.getId() + "' " +
                                "           AND qa.Answer IS NOT NULL AND qa.Answer != '' AND qa.Answer != '1' AND qa.Answer != '-1' " +
                                "           AND (SELECT COUNT(ps.id) FROM PlanogramsScenes ps " +
                                "                LEFT JOIN Files f ON ps.id = f.planogramSceneId " +
                                "                   AND f.QuestionID = qi.iD " +
                                "                   AND f.QuestionAnswerID = qa.ID " +
                                "                   AND f.visitID = " + sqlLiteral(RenbevioContext.getInstance().getCurrentVisit().getId()) + " " +
                                "                WHERE ps.planogramId = qa.Answer AND f.ExtID IS NULL) > 0)) " +
                                "   AND (qi.isLinkMaster = " + 1 + " " +
                                "        OR qi.isVisibleByLinks = " + 1 + " OR qh.withLinkQuestItem = " + 0 + ") " +
                                "    AND (qi.questHeaderID =  " + sqlLiteral(sH) + ") " +
                                "   AND ((qi.tTExtID = " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                                "       OR channelSaleID = " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                                "        OR (qi.tTExtID = '' AND qi.channelSaleID = '') " +
                                "        OR (qi.tTExtID IS NULL AND qi.channelSaleID IS NULL)) " +
                                "    AND (qh.questHeaderTypeId != 16 OR (qh.questHeaderTypeId == 16" +
                                "       AND (qsp.equipmentQuantity > 0 OR qi.eq_order > 0))) " +
                                "   AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' " +
                                "BETWEEN startDate and endDate)";

                    } else {
                        // Counts the header's active obligatory questions, with the same
                        // link-visibility rule as above.
                        obligatoryStepSQL =
                                "SELECT COUNT(*) FROM  QuestItems JOIN QuestHeaders qh on questHeaderID = qh.ID WHERE (obligatoryFlag = " + 1 + ") " +
                                        "   AND (isLinkMaster = " + 1 + " " +
                                        "        OR isVisibleByLinks = " + 1 + " OR qh.withLinkQuestItem = " + 0 + ") " +
                                        "    AND (questHeaderID =  " + sqlLiteral(sH) + ") " +
                                        "   AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' " +
                                        "BETWEEN startDate and endDate)";
                    }

            obligatoryCursor = Db.getInstance().selectSQL(obligatoryStepSQL);
            // Only a positive count sets the result; a missing cursor or an empty cursor leaves it
            // false.
            if (obligatoryCursor != null && obligatoryCursor.getCount() > 0 && obligatoryCursor.getInt(0) > 0) {
                hasObligatory = true;
            }

            if (obligatoryCursor != null) obligatoryCursor.close();
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
        return hasObligatory;
    }

    /**
     * Returns "" when the id matches no row or the query fails; with several matches only the
     * first row's name is used.
     */
    public static String getQuestNameByID(String id) {
        String name = "";
        try {
            String sSQL = "SELECT name" +
                    " FROM QuestItems" +
                    " where id = " + sqlLiteral(id);

            Cursor cursor = Db.getInstance().selectSQL(sSQL);
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToPosition(0);
                name = cursor.getString(cursor.getColumnIndex("name"));
            }

            if (cursor != null) cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Counts the category's questions that match the current outlet or are global and have online
     * recognition set to '1' with answer format '10'.
     */
    public static int isQuestItemsHasOnlineRecognition(String questCategoryID) {
        int eqCount = 0;

        try {
            String selectSQL = " SELECT COUNT(qi.iD) FROM QuestItems qi "
                    + "  LEFT JOIN QuestCategories qc "
                    + " ON qc.ID = qi.questCategoryID "
                    + " WHERE (questCategoryID =  " + sqlLiteral(questCategoryID) + ")"
                    + "  AND ( IsOnLineRecognition = '1' AND answerFormatID = '10' ) "
                    + " AND ((tTExtID =  " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID())
                    + " OR channelSaleID = " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ")"
                    + "  OR (tTExtID = '' AND channelSaleID = '')"
                    + " OR (tTExtID IS NULL AND channelSaleID IS NULL));";

            Cursor cursor = Db.getInstance().selectSQL(selectSQL);
            if (cursor != null) {
                eqCount = cursor.getInt(0);
                cursor.close();
            }

        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }

        return eqCount;
    }

    /**
     * Получить вопросы с привязкой (форматы ответа 6 и 11) с ответами текущего визита для распознавания.
     *
     * @param questHeaderID ID анкеты
     * @param answerZeroIsEmpty флаг, ответ "0" считать отсутствием ответа
     * @param questCategoryId   категория вопросов
     * @param isQHbyGoods       - если категория по сумме товаров
     * @param groupQuestItemIdsForRecognition  - список id вопросов для распознавания
     */
    public static QuestItemsList getQuestItemsForFacingRecognition(String questHeaderID, boolean answerZeroIsEmpty,
                                                                   String questCategoryId, boolean isQHbyGoods,
                                                                   LinkedList<String> groupQuestItemIdsForRecognition
    ) {

        // Collects format "6" and "11" questions with a link item whose answer row for the current
        // visit is missing or needs recognition.
        QuestItemsList questItemsList = new QuestItemsList();

        try {
            QuestHeaders gh = QuestHeaders.getGhById(questHeaderID);

            StringBuilder sbID = new StringBuilder();
            // Narrows the query in one of three ways: to the given question ids when isQHbyGoods
            // is set, to the whole header when its calculation type is 2, or otherwise to
            // questCategoryId.
            if(isQHbyGoods) {
                sbID.append(" AND qi.iD IN (");
               for(int i = 0; i < groupQuestItemIdsForRecognition.size(); i ++) {
                   sbID.append(sqlLiteral(groupQuestItemIdsForRecognition.get(i)));
                   if(i < groupQuestItemIdsForRecognition.size() - 1)
                       sbID.append(",");
               }
                sbID.append(") ");
            } else if(gh.onlineRecognitionCalculationTypeId == 2) {
                sbID = new StringBuilder();
            } else{
                sbID = new StringBuilder(" AND qi.questCategoryId = " + sqlLiteral(questCategoryId) + " ");
            }

            // Because qa.VisitID is tested in WHERE rather than in the join, only questions that
            // already have an answer row for the current visit come back. A row whose Answer is
            // null is still returned.
            String selectSQL = "SELECT qi.*, qa.Answer, qa.Comments, qc.Name as cName " +
                    "FROM QuestItems qi " +
                " LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID " +
                " LEFT JOIN QuestAnswers  qa ON qa.QuestItemID = qi.iD " +
                " WHERE (qi.QuestHeaderID =  " + sqlLiteral(questHeaderID) + ") " +
                        "AND (qa.VisitID = " + sqlLiteral(RenbevioContext.getInstance().getCurrentVisit().getId()) + ") " +
                " AND ((tTExtID =  " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) +
                " OR channelSaleID = " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                "                        OR (tTExtID = '' AND channelSaleID = '') " +
                "                        OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                " AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' " +
                " BETWEEN startDate and endDate " +
        " AND (qi.LinkItemTypeId IS NOT NULL AND qi.LinkItemId IS NOT NULL) "+
                " AND (qi.answerFormatID = '6' OR qi.answerFormatID = '11') "+
                sbID +
               " GROUP BY qi.iD ORDER BY qi.sortID;";


            Cursor cursor = Db.getInstance().selectSQL(selectSQL);

            if(cursor != null && cursor.getCount() > 0){
                for(int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    // Each item is built from the cursor with the header loaded above.
                    QuestItems item = QItemsLogicSQL.getQuestItemFromCursor(cursor, gh);
                    String answer = cursor.getString(cursor.getColumnIndex("Answer"));

                    // An empty answer, or "0" when answerZeroIsEmpty is set, adds the item
                    // directly. A filled answer defers to addByParseAnswerRec when the item has
                    // recommendations, and is skipped when it has none.
                    if(TextUtils.isEmpty(answer) || (answerZeroIsEmpty && answer.equals("0"))) {
                        questItemsList.add(item);
                    } else if (!TextUtils.isEmpty(item.answerRecommend)) {
                        QItemsFilters.addByParseAnswerRec(questItemsList, item, answer);
                    }

                }
            }
            if (cursor != null)
                cursor.close();
        } catch (Exception ex) {
            ErrorHandler.catchError(ex);
        }
        return questItemsList;
    }

    /**
     * Есть ли по анкете ответ, комментарий или фото хотя бы у одного вопроса из списка
     */
    public static boolean isHaveAnswerOrCommentOrPhoto(String headerId, List<String> questionIds) {

        try {
            boolean isHaveAnswer = false;

            List<String> result = new ArrayList<>();

            // Each id is quoted through sqlLiteral and joined with commas into the IN list
            // appended to the query.
            StringBuilder sbID = new StringBuilder(" AND qi.iD IN (");
            for (int i = 0; i < questionIds.size(); i++) {
                sbID.append(sqlLiteral(questionIds.get(i)));
                if (i < questionIds.size() - 1)
                    sbID.append(",");
            }
            sbID.append(") ");

            // Files are joined on qa.VisitID, so a file counts only when the question also has an
            // answer row for the current visit. DISTINCT drops repeated rows.
            String selectSQL = " SELECT DISTINCT qi.id as id, qa.Answer, qa.Comments, fi.ExtID as fileID " +
                    "FROM QuestItems qi  " +
                    "LEFT JOIN QuestHeaders qh ON qh.ID = qi.questHeaderID  " +
                    "LEFT JOIN QuestAnswers qa ON qa.QuestItemID = qi.id AND qa.VisitID = " + sqlLiteral(RenbevioContext.getInstance().getCurrentVisit().getId()) + "  " +
                    "LEFT JOIN Files fi ON fi.QuestionID = qi.id AND qa.VisitID = fi.VisitID  " +
                    "WHERE qi.QuestHeaderID =  " + sqlLiteral(headerId) + "  " +
                    "AND ((qi.tTExtID =  " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) +
                    "  OR qi.channelSaleID = " + sqlLiteral(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    "                                        OR (qi.tTExtID = '' AND qi.channelSaleID = '') " +
                    "                                        OR (qi.tTExtID IS NULL AND qi.channelSaleID IS NULL)) " + sbID;

            Cursor cursor = Db.getInstance().selectSQL(selectSQL);
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        for (int i = 0; i < cursor.getCount(); i++) {
                            cursor.moveToPosition(i);

                            String qIId = cursor.getString(cursor.getColumnIndex("id"));
                            String answer = cursor.getString(cursor.getColumnIndex("Answer"));
                            String comment = cursor.getString(cursor.getColumnIndex("Comments"));
                            String fileId = cursor.getString(cursor.getColumnIndex("fileID"));
                            // A non-empty answer, file id or comment on any single row is enough
                            // to record that question.
                            if ((!TextUtils.isEmpty(answer)) || (!TextUtils.isEmpty(fileId)) || (!TextUtils.isEmpty(comment))) {
                                result.add(qIId);
                            }
                        }
                    }
                } catch (Exception e) {
                    ErrorHandler.catchError("Exception", e);
                } finally {
                    cursor.close();
                }
            }

            // The collected ids are only used for this emptiness test.
            isHaveAnswer = result.size() > 0;
            return isHaveAnswer;
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return false;
    }

}
