/*
 * Builds filtered lists of quest items for one quest header at the current visit and point of
 * sale. Both query methods join each quest item with its category name and its answers. They keep
 * items that target the current outlet's extID or sales channel, or no target at all, and whose
 * startDate to endDate range contains the current time, one row per item, ordered by sortID. Each
 * row is mapped through QItemsLogicSQL.getQuestItemFromCursor. When an item has both an answer and
 * a recommended answer, addByParseAnswerRec compares the two in the format's text form to decide
 * whether the item is kept. Errors are passed to ErrorHandler, and the items gathered so far are
 * returned.
 */
package renbevio.app.com.renbevio.main.businessLayer.q_items;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.language.LocaleValuesLoader;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class QItemsFilters {

    /**
     * рекрутинг
     * видимые для пользователя по ТТ или каналу сбыта
     * при условии что не выполнено на визите или не равно цели
     */

    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannelAnswerNotAim(String headerID, String searchText) {

        // Returned as is, possibly empty, if anything below throws.
        QuestItems.QuestItemsList itemsList = new QuestItems.QuestItemsList();

        try {
            Db db = Db.getInstance();

            QuestHeaders qh = QuestHeaders.getGhById(headerID);

            String selectSQL;

            // The visit condition sits in WHERE, so a row with no answer for the current visit has
            // a null VisitID and is dropped; only items answered on this visit reach the loop.
            selectSQL = "SELECT qi.*," +
                    "qa.Answer, qa.Comments, qc.Name as cName " +
                    "FROM QuestItems qi " +
                    "LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID " +
                    "LEFT JOIN QuestAnswers  qa ON qa.QuestItemID = qi.iD " +
                    " WHERE (QuestHeaderID =  " + sqlString(headerID) + ") " +
                    "AND (qa.VisitID = " + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + ") " +
                    " AND ((tTExtID =  " + sqlString(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID())
                    + "  OR channelSaleID = " + sqlString(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ")" +
                    "                                        OR (tTExtID = '' AND channelSaleID = '')" +
                    "                                        OR (tTExtID IS NULL AND channelSaleID IS NULL)) AND '"
                    + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate GROUP BY qi.iD ORDER BY sortID;";

            Cursor cursor = db.selectSQL(selectSQL);

            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    // A null searchText means no text filter; otherwise searchText is upper-cased
                    // and must occur in the merged text that getMergedFieldsForFind builds from
                    // the row.
                    if (searchText == null) {
                        QuestItems questItems = QItemsLogicSQL.getQuestItemFromCursor(cursor, qh);
                        String answer = cursor.getString(cursor.getColumnIndex("Answer"));
                        // An item with no answer or no recommended answer is kept as is; only
                        // items with both go through the recommendation check.
                        if (!TextUtils.isEmpty(answer) && !TextUtils.isEmpty(questItems.getAnswerRecommend())) {
                            addByParseAnswerRec(itemsList,questItems,answer);
                        }else {
                            itemsList.add(questItems);
                        }
                    } else {
                        String mergedFields = QItemsLogicSQL.getMergedFieldsForFind(cursor);
                        if (mergedFields.contains(searchText.toUpperCase())) {
                            QuestItems questItems = QItemsLogicSQL.getQuestItemFromCursor(cursor, qh);
                            String answer = cursor.getString(cursor.getColumnIndex("Answer"));
                            if(!TextUtils.isEmpty(answer) && !TextUtils.isEmpty(questItems.getAnswerRecommend())) {
                                addByParseAnswerRec(itemsList,questItems,answer);
                            }else {
                                itemsList.add(questItems);
                            }
                        }
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        return itemsList;

    }

    /**
     * рекрутинг
     * видимые для пользователя по ТТ или каналу сбыта
     * при условии что не выполнено на визите или не равно цели
     */

    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannelWithoutAnswerOrNotAim(String headerID, boolean answerZeroAsEmpty) {

        QuestItems.QuestItemsList itemsList = new QuestItems.QuestItemsList();

        try {
            Db db = Db.getInstance();

            QuestHeaders qh = QuestHeaders.getGhById(headerID);

            String selectSQL;

            // Here the visit condition is part of the LEFT JOIN, so items without an answer on the
            // current visit stay in the result with a null Answer.
            selectSQL = "SELECT qi.*, qa.Answer, qa.Comments, qc.Name as cName " +
                    "FROM QuestItems qi " +
                    "LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID " +
                    "LEFT JOIN QuestAnswers  qa ON qa.QuestItemID = qi.iD " +
                    "AND (qa.VisitID = " + sqlString(RenbevioContext.getInstance().getCurrentVisit().getId()) + ") " +
                    " WHERE (QuestHeaderID =  " + sqlString(headerID) + ") " +
                    " AND ((tTExtID =  " + sqlString(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID())
                    + "  OR channelSaleID = " + sqlString(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ")" +
                    "                                        OR (tTExtID = '' AND channelSaleID = '')" +
                    "                                        OR (tTExtID IS NULL AND channelSaleID IS NULL)) AND '"
                    + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate GROUP BY qi.iD ORDER BY sortID;";

            Cursor cursor = db.selectSQL(selectSQL);

            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    QuestItems questItems = QItemsLogicSQL.getQuestItemFromCursor(cursor, qh);
                    String answer = cursor.getString(cursor.getColumnIndex("Answer"));
                    // With answerZeroAsEmpty true, an answer of 0 counts as unanswered and the
                    // item is kept; for example, answer 0 is kept, while answer 5 goes on to the
                    // recommendation check.
                    if(!TextUtils.isEmpty(answer) && (!answerZeroAsEmpty || !answer.equals("0"))){
                        // An answered item without a recommended answer is not added at all, so
                        // only unanswered items and answers that miss the recommendation are
                        // listed.
                        if (!TextUtils.isEmpty(questItems.getAnswerRecommend())) {
                            addByParseAnswerRec(itemsList, questItems, answer);
                        }
                    }else {
                        itemsList.add(questItems);
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        return itemsList;

    }

    /**
     * Adds the item unless the answer equals the recommended value parsed for its answer format.
     */
    public static void addByParseAnswerRec(QuestItems.QuestItemsList itemsList, QuestItems questItems, String answer) {
        String recommend = null;
        // Each branch turns the recommendation into text comparable with the answer, or sets
        // recommend to the answer itself when the answer meets a numeric target, which makes the
        // final check skip the item.
        switch (questItems.getAnswerFormatID()) {
            // Recommendation 1 maps to the localized yes text and 0 to the localized no text; any
            // other value leaves an empty string, so any non-empty answer keeps the item.
            case "1":
                recommend = "";
                try {
                    if (questItems.answerRecommend.equals("1"))
                        recommend = LocaleValuesLoader.INSTANCE.getYES();
                    if (questItems.answerRecommend.equals("0"))
                        recommend = LocaleValuesLoader.INSTANCE.getNO();
                } catch (Exception e) {
                    recommend = "";
                    e.printStackTrace();
                }
                break;
            case "2":
                recommend = "";
                try {
                    // The recommendation is parsed as a date and reformatted with
                    // FORMAT_ANSWER_DATE so it matches the answer's date text; if parsing fails,
                    // recommend stays empty.
                    Calendar recommendDate = Convert.getDateFromString(questItems.answerRecommend);
                    SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                    recommend = sdf.format(recommendDate.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case "3":
                try {
                    // Percent signs are stripped from the answer before parsing. For example,
                    // recommendation 80 and answer 85% give 85 ≥ 80, so recommend becomes the
                    // answer and the item is skipped; answer 70% leaves recommend null and the
                    // item is kept.
                    float recValue = Float.parseFloat(questItems.getAnswerRecommend());
                    float ansValue = Float.parseFloat(answer.replace("%", ""));

                    if (!(recValue > ansValue))
                        recommend = answer;
                } catch (Exception e) {
                    e.printStackTrace();
                    // When either value cannot be parsed, recommend equals the answer, so the item
                    // is skipped.
                    recommend = answer;
                }
                break;
            case "6": {
                // Same comparison as format 3, but a parse error is not caught here; it propagates
                // to the calling method's catch, which stops collecting further rows.
                float recValue = Float.parseFloat(questItems.getAnswerRecommend());
                float ansValue = Float.parseFloat(answer.replace("%", ""));

                if (!(recValue > ansValue))
                    recommend = answer;
                break;
            }
            case "8":
            case "9":
            case "11":
                String plane = "";
                // The target is the part wrapped in asterisks, and a later starred part replaces
                // an earlier one. For example, a;*50*;b gives 50, so answer 60 is skipped and
                // answer 40 is kept.
                String[] planeSplitted = questItems.answerRecommend.split(";");
                for (String str : planeSplitted) {
                    if (str.startsWith("*") && str.endsWith("*")) {
                        try {
                            plane = str.substring(1, str.length() - 1);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                try {
                    // With no starred part, plane is empty and parseFloat throws, so the catch
                    // sets recommend to the answer and the item is skipped.
                    float recValue = Float.parseFloat(plane);
                    float ansValue = Float.parseFloat(answer);

                    if (!plane.isEmpty() && ansValue >= recValue)
                        recommend = answer;
                } catch (Exception e) {
                    recommend = answer;
                }
                break;
            case "12":
                recommend = "";
                try {
                    // The date is the text between the first and the last semicolon; with fewer
                    // than two semicolons substring throws, recommend stays empty, and any
                    // non-empty answer keeps the item.
                    int firstIndex = questItems.answerRecommend.indexOf(';') + 1;
                    int lastIndex = questItems.answerRecommend.lastIndexOf(';');
                    recommend = questItems.answerRecommend.substring(firstIndex, lastIndex);
                    Calendar recommendDate = Convert.getDateFromString(recommend);
                    SimpleDateFormat sdf = new SimpleDateFormat(Convert.FORMAT_ANSWER_DATE, Locale.US);
                    recommend = sdf.format(recommendDate.getTime());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                // Other formats compare the raw recommendation text directly with the answer.
                recommend = questItems.answerRecommend;
                break;
        }
        // equals returns false when recommend is null, so an unmet numeric target keeps the item.
        if(!answer.equals(recommend)) {
            itemsList.add(questItems);
        }
    }

    /**
     * Quotes and escapes any value for inline SQL; String.valueOf turns null into the quoted text
     * null.
     */
    private static String sqlString(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

}
