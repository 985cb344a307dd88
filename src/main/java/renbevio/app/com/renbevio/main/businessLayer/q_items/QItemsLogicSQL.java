/*
 * Builds SQLite SELECT statements over the question-item tables, runs each one, and turns every
 * returned row into a QuestItems object; several methods then keep or drop items by the state of
 * their answers. Most queries combine the same pieces: a header id, a point-of-sale scope on
 * tTExtID/channelSaleID (left out in education mode by selectBySalePointOptional), an optional
 * link filter from getFilterByLinksQuery, and a check that the current time lies between startDate
 * and endDate. Education mode is read from the current visit by isEducation. It switches the
 * source table to FieldEducationQuestItem and makes the three row mappers skip columns they read
 * only for QuestItems. Each mapper finishes with addHideRecAnswerLogic, which may blank or strip
 * the recommended answer, and the query methods catch any exception and return whatever they had
 * collected.
 */
package renbevio.app.com.renbevio.main.businessLayer.q_items;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.activities.distributing.QuestHeaderTypes;
import renbevio.app.com.renbevio.main.businessLayer.QuestItemsObligatoryByFormatLogic;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.enums.QuestItemsAnswerFormats;
import renbevio.app.com.renbevio.main.enums.QuestItemsObligatoryFormats;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.language.LocaleValuesLoader;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * All members are static and hold no state of their own. The current visit, point of sale and step
 * are read from RenbevioContext on every call, so the same arguments can give different lists once
 * another visit or point becomes current.
 */
public class QItemsLogicSQL {

    /**
     * Collects the header's items that carry an ObligatoryCommentId above zero and are active now.
     * Outside education mode they are limited to the current point of sale, and when the header
     * uses links they are limited to link masters or link-visible items. Rows are mapped without
     * last-answer columns. A failure goes to ErrorHandler rather than to the stack trace, and the
     * list keeps the items mapped before it.
     */
    public static QuestItems.QuestItemsList getAllReqQuestByObligatoryComment(String questHeaderID) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();
        try {

            String where;
            // The header is loaded once and handed to every row mapper, where
            // addHideRecAnswerLogic reads its type; getFilterByLinksQuery loads the same header
            // again on its own.
            QuestHeaders gHead = QuestHeaders.getGhById(questHeaderID);

            where = "SELECT * FROM " +
                    getQuestionTable() +
                    " WHERE " +
                    "ObligatoryCommentId > 0 AND " +
                    "(questHeaderID =  " + sqlText(questHeaderID) + ") " +
                    selectBySalePointOptional() +
                    getFilterByLinksQuery(questHeaderID) +
                    "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";

            // BETWEEN compares the current time, formatted by Convert, with startDate and endDate
            // as stored, so the check relies on those columns being written in the same text form
            // that Convert produces; an item whose window has closed is left out.
            Cursor cursor = Db.getInstance().selectSQL(where);
            // The count is checked first, so an empty result gives an empty list; each row is
            // reached by absolute position, and the mapper reads its fields from that row only.
            if (cursor != null && cursor.getCount() > 0) {
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    lsToReturn.add(getQuestItemFromCursor(cursor, gHead));
                }
            }
            // The cursor is released only after every row is mapped, because the mapper reads the
            // current row in place.
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return lsToReturn;
    }

    /**
     * Returns the header's obligatory items whose answer format id is not 1 and that are active
     * now. Together with getAllYesNoQuestByHeader, which asks for format id 1, it splits the
     * obligatory items by format; a row whose answerFormatID is NULL satisfies neither test,
     * because both comparisons with NULL yield NULL in SQL.
     */
    public static QuestItems.QuestItemsList getAllReqQuestByHeader(String questHeaderID) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();
        try {

            String where;
            QuestHeaders gHead = QuestHeaders.getGhById(questHeaderID);

            // The education branch drops the point-of-sale scope, and the other branch spells the
            // scope out inline. It keeps an item when its tTExtID equals the point's ExtID, or its
            // channelSaleID equals the point's channel, or both columns are empty strings, or both
            // are NULL. Example: for a point with a non-empty ExtID, an item with tTExtID '' and
            // channelSaleID NULL passes none of these arms and is dropped.
            if (isEducation())
                where = "SELECT * FROM " +
                        getQuestionTable() +
                        " WHERE " +
                        "obligatoryFlag = 1 AND " +
                        "answerFormatID != 1 AND " +
                        "(questHeaderID =  " + sqlText(questHeaderID) + ") " +
                        getFilterByLinksQuery(questHeaderID) +
                        "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";
            else
                where = "SELECT * FROM " +
                        getQuestionTable() +
                        " WHERE " +
                        "obligatoryFlag = 1 AND " +
                        "answerFormatID != 1 AND " +
                        "(questHeaderID =  " + sqlText(questHeaderID) + ") " +
                        "AND ((tTExtID =  " + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " OR channelSaleID = " + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL))" +
                        getFilterByLinksQuery(questHeaderID) +
                        "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";

            Cursor cursor = Db.getInstance().selectSQL(where);
            if (cursor != null && cursor.getCount() > 0) {
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    lsToReturn.add(getQuestItemFromCursor(cursor, gHead));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            // Here a failure is only printed, not passed to ErrorHandler; the caller still gets
            // the items mapped before the failure.
            e.printStackTrace();
        }
        return lsToReturn;
    }

    /**
     * Lists the header's items that have an entry in LastAnswers for the current point at exactly
     * the given begDate, with the last answer, comment, date and author attached. The IS NOT NULL
     * test on the joined answer turns the left join into a filter, so an item with no last answer
     * at that begDate is dropped. begDate is written into the SQL as a number; a null Long becomes
     * the word null, the comparison "= null" never holds, and the list comes back empty.
     */
    public static QuestItems.QuestItemsList questItemsByCurrentAndLastVisitFilter(String questHeaderID, String searchTextName, Long begDate) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();
        try {

            String where;
            QuestHeaders gHead = QuestHeaders.getGhById(questHeaderID);
            // Both branches join LastAnswers on the current point's ExtID, so they need a current
            // point of sale even in education mode; without one the call throws, is caught, and
            // returns the empty list. GROUP BY qi.iD keeps one row per item when the joins return
            // several, and SQLite fills the other columns from one of those rows.
            if (isEducation())
                where = " SELECT la.answerText, la.answerComment, la.begDate, la.answerCreator, qi.*, qc.Name as cName " +
                        " FROM " + getQuestionTable() + " qi " +
                        "   LEFT JOIN QuestCategories qc " +
                        " ON qc.ID = qi.questCategoryID " +
                        "   LEFT JOIN LastAnswers la" +
                        " ON la.questItemId = qi.iD " +
                        "AND la.begDate = " + begDate + " AND la.ttId =" + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                        " WHERE " +
                        "la.answerText IS NOT NULL AND " + // ТОЛЬКО ТО ЧТО было в прошлый раз
                        "(QuestHeaderID =  " + sqlText(questHeaderID) + ") " +
                        " AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate " +
                        "GROUP BY qi.iD " +
                        "ORDER BY sortID;";
            else
                where = " SELECT la.answerText, la.answerComment, la.begDate, la.answerCreator, qi.*, qc.Name as cName " +
                        " FROM " + getQuestionTable() + " qi " +
                        "   LEFT JOIN QuestCategories qc " +
                        " ON qc.ID = qi.questCategoryID " +
                        "   LEFT JOIN LastAnswers la" +
                        " ON la.questItemId = qi.iD " +
                        "AND la.begDate = " + begDate + " AND la.ttId =" + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                        " WHERE " +
                        "la.answerText IS NOT NULL AND " + // ТОЛЬКО ТО ЧТО было в прошлый раз
                        "(QuestHeaderID =  " + sqlText(questHeaderID) + ") " +
                        " AND ((tTExtID =  " + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " OR channelSaleID = " + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ")  OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                        "AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate " +
                        "GROUP BY qi.iD " +
                        "ORDER BY sortID;";
            Cursor cursor = Db.getInstance().selectSQL(where);
            if (cursor != null && cursor.getCount() > 0) {
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    // A null search text keeps every row. Any other text is upper-cased and must
                    // occur inside the upper-cased merge of the row's category, name, brand and
                    // EAN fields. Example: the search "cola" against the name "Coca-Cola" gives
                    // "COCA-COLA".contains("COLA"), so the row is kept. An empty search text
                    // matches every row.
                    if (searchTextName == null) {
                        // The two-argument mapper passes education as false, so here only the
                        // current visit decides whether education-only skipping applies.
                        lsToReturn.add(getQuestItemLastFromCursor(cursor, gHead));
                    } else if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                        lsToReturn.add(getQuestItemLastFromCursor(cursor, gHead));
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lsToReturn;
    }

    /**
     * Passes a null education visit id, so only the current visit decides whether the education
     * query is used.
     */
    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannel(String questHeaderID, String searchTextName, boolean isOnlyVisibleByLinks, boolean isOnlyObligatoryItems) {
        return questItemsByCurrentTTorChannel(questHeaderID, searchTextName, isOnlyVisibleByLinks, isOnlyObligatoryItems, null);
    }

    /**
     * Loads the header's items with the last answer at the current point, or, for an education
     * visit, the answers stored for that visit. A non-empty qEducationVisitId forces the education
     * query and education mapping even when the current visit is not an education visit. The two
     * flags narrow the ordinary query to link-visible or obligatory items.
     */
    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannel(String questHeaderID, String searchTextName, boolean isOnlyVisibleByLinks, boolean isOnlyObligatoryItems, String qEducationVisitId) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();
        try {

            String where, visitId, linksQWText = "";
            QuestHeaders gHead = QuestHeaders.getGhById(questHeaderID);

            // Leaves early when there is no current point of sale and neither the current visit
            // nor the argument selects education, since the ordinary query reads the point's ExtID
            // and channel.
            if (RenbevioContext.getInstance().getCurrentPointOfSale() == null && !isEducation() && TextUtils.isEmpty(qEducationVisitId))
                return lsToReturn;
            // The link filter is added only when the caller asks for it and the header has
            // withLinkQuestItem set.
            if (isOnlyVisibleByLinks && gHead.withLinkQuestItem)
                linksQWText = " AND (qi.isLinkMaster = 1 OR qi.isVisibleByLinks = 1) ";
            // This assignment replaces the link filter instead of adding to it. Example:
            // isOnlyVisibleByLinks true on a linked header, together with isOnlyObligatoryItems
            // true, leaves just " AND (qi.obligatoryFlag = 1) ". A header of type
            // QUESTIONNAIRE_CTPR_BEFORE always gets the obligatory filter on the ordinary query.
            if (isOnlyObligatoryItems || gHead.questHeaderTypeId == QuestHeaderTypes.QUESTIONNAIRE_CTPR_BEFORE.getId())
                linksQWText = " AND (qi.obligatoryFlag = 1) ";
            // The education query reads FieldEducationQuestItem directly. It takes the answer from
            // QuestAnswers first and from FieldEducationAnswer otherwise, and fills begDate and
            // answerCreator with empty strings so those columns exist. FieldEducationAnswer is
            // joined on the visit alone, so a row qualifies when either the item or that answer
            // belongs to the header, and GROUP BY coalesce(qi.iD, fea.id) keeps one row per id.
            // Neither linksQWText, nor the date window, nor an ORDER BY is part of this query. The
            // visit id falls back to the current visit's id and then to an empty string.
            if (isEducation() || !TextUtils.isEmpty(qEducationVisitId)) {
                visitId = !TextUtils.isEmpty(qEducationVisitId) ? qEducationVisitId : (RenbevioContext.getInstance().getCurrentVisit() != null ? RenbevioContext.getInstance().getCurrentVisit().getId() : "");
                where = " SELECT coalesce(qa.Answer, fea.answer) AS answerText, coalesce(qa.Comments, '') AS answerComment, '' AS begDate, '' AS answerCreator, qi.*, qc.Name as cName \n" +
                        "FROM FieldEducationQuestItem qi \n" +
                        "LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID \n" +
                        "LEFT JOIN FieldEducationAnswer fea ON fea.visitId = " + sqlText(visitId) + " \n" +
                        "LEFT JOIN QuestAnswers qa ON qa.QuestItemId = qi.Id AND qa.VisitId = " + sqlText(visitId) + " \n" +
                        "WHERE (qi.QuestHeaderID = " + sqlText(questHeaderID) + " OR fea.questHeaderId = " + sqlText(questHeaderID) + ") " +
                        "GROUP BY coalesce(qi.iD, fea.id);";
            } else where = " SELECT la.answerText, la.answerComment, la.begDate, la.answerCreator, qi.*, qc.Name as cName " +
                    " FROM " + getQuestionTable() + " qi " +
                    "   LEFT JOIN QuestCategories qc " +
                    " ON qc.ID = qi.questCategoryID " +
                    "   LEFT JOIN LastAnswers la" +
                    " ON la.questItemId = qi.iD " +
                    "AND la.ttId =" + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    " WHERE " +
                    "(QuestHeaderID =  " + sqlText(questHeaderID) + ") " +
                    " AND ((tTExtID =  " + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " OR channelSaleID = " + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                    " OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                    linksQWText +
                    " AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "'  BETWEEN startDate and endDate " +
                    "GROUP BY qi.iD " +
                    "ORDER BY sortID;";

            // In the ordinary query LastAnswers is joined by item and point only, with no date and
            // no IS NOT NULL test. Every scoped, active item is returned, and items never answered
            // carry null answer fields.
            Cursor cursor = Db.getInstance().selectSQL(where);
            if (cursor != null && cursor.getCount() > 0) {
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    if (searchTextName == null) {
                        // The education flag passed to the mapper follows the same test that chose
                        // the query, so the columns the mapper skips in education mode are not
                        // read from FieldEducationQuestItem rows.
                        lsToReturn.add(getQuestItemLastFromCursor(cursor, gHead, isEducation() || (!TextUtils.isEmpty(qEducationVisitId))));
                    } else if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                        lsToReturn.add(getQuestItemLastFromCursor(cursor, gHead, isEducation() || (!TextUtils.isEmpty(qEducationVisitId))));
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lsToReturn;
    }

    /**
     * Returns the distinct ids of QuestItemsTemp rows that share both header and category with the
     * item questItemId, where that item must itself be linked to questHeaderIDNew as the query
     * comment states. The given item comes back too when it passes the filters. The result is
     * empty when there is no current point of sale or when the given item does not qualify.
     */
    public static List<String> questItemIdsFromTempByQHeaderIdAndQCategoryId(String questHeaderIDNew, String questItemId) {
        List<String> itemIds = new ArrayList<>();
        try {
            // A missing point of sale gives the empty list even in education mode, where the scope
            // clause below is not used.
            if (RenbevioContext.getInstance().getCurrentPointOfSale() == null)
                return itemIds;

            String where;
            String currentDateFilter = "";
            // Despite its name, currentDateFilter holds only the date window in education mode and
            // the point-of-sale scope plus the date window otherwise. It is applied to both
            // subqueries and to the outer query, so the given item and every returned row must be
            // in scope and active.
            if (isEducation()) {
                currentDateFilter = " AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate ";
            } else {
                currentDateFilter = " AND ((tTExtID =  " + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                        "                                   OR channelSaleID = " + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                        "                                   OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                        "                              AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate ";
            }

            // items of the same header and category as the given item linked by LinkItemId (type 4) or ProductCategoryId (type 1)
            where = " SELECT DISTINCT qi.iD FROM QuestItemsTemp qi " +
                    " WHERE " +
                    "(questHeaderID =  " +
                    "(SELECT qit.questHeaderID FROM QuestItemsTemp qit " +
                    "                     WHERE " +
                    "                     ((LinkItemTypeId =  '4' AND LinkItemId =  " + sqlText(questHeaderIDNew) + ") " +
                    "                        OR (LinkItemTypeId =  '1' AND ProductCategoryId =  " + sqlText(questHeaderIDNew) + ") ) " +
                    "                     AND iD =  " + sqlText(questItemId) + " " +
                    currentDateFilter +
                    "                    ) " +
                    "       ) " +
                    " AND " +
                    "(questCategoryID = " +
                    "(SELECT qit.questCategoryID FROM QuestItemsTemp qit" +
                    "                    WHERE " +
                    "                    ((LinkItemTypeId =  '4' AND LinkItemId =  " + sqlText(questHeaderIDNew) + ") " +
                    "                       OR (LinkItemTypeId =  '1' AND ProductCategoryId =  " + sqlText(questHeaderIDNew) + ") ) " +
                    "                    AND iD =  " + sqlText(questItemId) + " " +
                    currentDateFilter +
                    "                   ) " +
                    "       ) " +
                    currentDateFilter +
                    " ;";
            // When a subquery finds no row, the comparison with its NULL result is never true and
            // the list is empty; when it finds several, SQLite compares with the first of them.
            Cursor cursor = Db.getInstance().selectSQL(where);
            if (cursor != null && cursor.getCount() > 0) {
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    // Only the id column is read, so the cursor needs no other columns here.
                    itemIds.add(cursor.getString(cursor.getColumnIndex("iD")));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return itemIds;
    }


    /**
     * Loads the header's items limited to the chosen categories, or, when qEducationVisitId is
     * given, the answers recorded for that field-education visit. questHeaderID selects the header
     * for the ordinary query and for the header handed to the mappers, while questHeaderId is used
     * only by the education query.
     */
    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannelAndQCategories(String questHeaderID, String searchTextName, String selectedCatsString, String qEducationVisitId, String questHeaderId) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();
        try {

            String where;
            QuestHeaders gHead = QuestHeaders.getGhById(questHeaderID);

            if (!TextUtils.isEmpty(qEducationVisitId)) {
                // The visit's TTExtID only gates the education path. A visit that is not stored
                // locally, or one with an empty TTExtID, ends the call with the empty list, and
                // the id itself is not placed in the SQL.
                String selectedTTExtId = null;
                if (!TextUtils.isEmpty(qEducationVisitId)) {
                    Visits visit = Visits.getVisitByIdOrNull(qEducationVisitId);
                    if (visit != null)
                        selectedTTExtId = visit.getTtExtId();
                }

                // Past this check, the query starts from FieldEducationVisited for the visit. It
                // inner-joins the education, its employee (ids compared with lower on both sides),
                // its headers and items, the recorded QuestAnswers and the visit's point, so only
                // answered items of questHeaderId appear. QuestItems is left-joined for qi.*, and
                // the aliased columns listed after it carry the dates, name, recommendation and
                // format from the education data under the names the mapper reads.
                if (TextUtils.isEmpty(selectedTTExtId)) {
                    return lsToReturn;
                }

                where = "SELECT qa.Answer AS answerText, qa.Comments AS answerComment,  e.name AS answerCreator, '' AS cName, qi.*,\n" +
                        "  v.BegDate AS begDate, v.BegDate AS startDate, v.EndDate AS endDate, \n" +
                        "  feqi.name AS name, feqi.answerRecommend AS answerRecommend, \n" +
                        "  feqi.answerFormatID AS answerFormatID \n" +
                        "FROM FieldEducationVisited fev\n" +
                        "JOIN FieldEducation fe ON fev.educationId = fe.id\n" +
                        "JOIN Employees e ON lower(e.id) = lower(fe.employeeId)\n" +
                        "JOIN FieldEducationQuestHeader feqh ON fe.id = feqh.educationId\n" +
                        "JOIN FieldEducationQuestItem feqi ON feqi.questHeaderID = feqh.questHeaderId\n" +
                        "JOIN QuestAnswers qa ON qa.QuestItemID = feqi.iD AND qa.VisitID = fev.visitId\n" +
                        "LEFT JOIN QuestItems qi ON qi.id = qa.QuestItemID\n" +
                        "JOIN Visits v ON v.ID = fev.visitId\n" +
                        "JOIN PointsOfSale pos ON pos.ExtID = v.TTExtID\n" +
                        "WHERE fev.visitId = " + sqlText(qEducationVisitId) + " AND feqh.questHeaderID = " + sqlText(questHeaderId);

            } else {
                // The ordinary path needs a current point of sale, because the LastAnswers join
                // and the scope both use its ExtID and channel.
                if (RenbevioContext.getInstance().getCurrentPointOfSale() == null)
                    return lsToReturn;

                where = " SELECT la.answerText, la.answerComment, la.begDate, la.answerCreator, qi.*, qc.Name as cName " +
                        " FROM " + getQuestionTable() + " qi " +
                        "   LEFT JOIN QuestCategories qc " +
                        " ON qc.ID = qi.questCategoryID " +
                        "   LEFT JOIN LastAnswers la" +
                        " ON la.questItemId = qi.iD " +
                        "AND la.ttId =" + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                        " WHERE " +
                        "(QuestHeaderID =  " + sqlText(questHeaderID) + ") " +
                        "AND qi.questCategoryID IN (" + selectedCatsString + ") " +
                        "AND ((tTExtID =  " + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                        "OR channelSaleID = " + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                        " OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL)) " +
                        "AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate " +
                        "GROUP BY qi.iD " +
                        "ORDER BY sortID;";
            }

            // In the ordinary query, selectedCatsString is put inside IN (...) exactly as given,
            // so the caller supplies a ready SQL list of quoted ids such as 'c1','c2'. An empty
            // string produces IN (), which SQLite accepts and which matches no row.
            Cursor cursor = Db.getInstance().selectSQL(where);
            if (cursor != null && cursor.getCount() > 0) {
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    if (searchTextName == null) {
                        // The flag here follows only qEducationVisitId; inside the mapper it is
                        // OR-ed with the current visit, so either one switches off the
                        // QuestItems-only columns.
                        lsToReturn.add(getQuestItemLastFromCursor(cursor, gHead, !TextUtils.isEmpty(qEducationVisitId)));
                    } else if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                        lsToReturn.add(getQuestItemLastFromCursor(cursor, gHead, !TextUtils.isEmpty(qEducationVisitId)));
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lsToReturn;
    }

    // visit type 1000 marks an education visit
    public static Boolean isEducation() {
        // Without a current visit the result is false, so getQuestionTable picks QuestItems and
        // the point-of-sale scope stays in the queries.
        return RenbevioContext.getInstance().getCurrentVisit() != null
                ? RenbevioContext.getInstance().getCurrentVisit().visitTypeIds.contains(1000)
                : false;
    }

    /**
     * Both tables are queried with the same clauses, so any column named in a shared clause, such
     * as obligatoryFlag or startDate, has to exist in both.
     */
    private static String getQuestionTable() {
        return isEducation() ? "FieldEducationQuestItem" : "QuestItems";
    }

    /**
     * String.valueOf turns null into the text "null", so a null id becomes the literal 'null' and
     * not SQL NULL. sqlEscapeString wraps the text in single quotes and doubles inner quotes, so
     * O'Neil becomes 'O''Neil'.
     */
    private static String sqlText(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Returns "" in education mode and otherwise the scope clause with a leading " AND", ready to
     * follow another condition. It reads the current point of sale, so outside education mode a
     * point must be set or the call throws.
     */
    private static String selectBySalePointOptional() {
        return (isEducation() ? "" : " AND ((tTExtID =  " + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " OR channelSaleID = " + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                " OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL)) ");
    }

    /**
     * Lists the header's items whose category id contains catId, with the last answer at the
     * current point. The pattern '%'||catId||'%' matches any part of qc.ID, so catId "12" also
     * takes categories "112" and "120". Items without a category drop out, since qc.ID is then
     * NULL. A point of sale is required even in education mode, because LastAnswers is joined on
     * its ExtID.
     */
    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannelAndCategoryId(String questHeaderID, String catId) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();
        try {

            String where;
            QuestHeaders gHead = QuestHeaders.getGhById(questHeaderID);
            if (RenbevioContext.getInstance().getCurrentPointOfSale() == null)
                return lsToReturn;

            where = " SELECT la.answerText, la.answerComment, la.begDate, la.answerCreator, qi.*, qc.Name as cName " +
                    " FROM " + getQuestionTable() + " qi " +
                    "   LEFT JOIN QuestCategories qc " +
                    " ON qc.ID = qi.questCategoryID " +
                    "   LEFT JOIN LastAnswers la" +
                    " ON la.questItemId = qi.iD " +
                    "AND la.ttId =" + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " " +
                    " WHERE " +
                    "(QuestHeaderID =  " + sqlText(questHeaderID) +
                    " AND qc.ID like '%' || " + sqlText(catId) + " || '%') " +
                    selectBySalePointOptional() +
                    " AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' " +
                    "BETWEEN startDate and endDate " +
                    "GROUP BY qi.iD " +
                    "ORDER BY sortID;";

            Cursor cursor = Db.getInstance().selectSQL(where);
            if (cursor != null && cursor.getCount() > 0) {
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    lsToReturn.add(getQuestItemLastFromCursor(cursor, gHead));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lsToReturn;
    }


    /**
     * Returns the header's obligatory items that are in scope and active now, ordered by sortID,
     * without last answers and without the link filter. The plain mapper does not read cName, so
     * the category name is set on each item after mapping.
     */
    public static QuestItems.QuestItemsList questItemsSelectObligatory(String questHeaderID, String searchTextName) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();
        try {

            String where;
            QuestHeaders gHead = QuestHeaders.getGhById(questHeaderID);
            where = "SELECT qi.*, qc.Name as cName " +
                    " FROM " + getQuestionTable() + " qi " +
                    "   LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID " +
                    "    " +
                    "WHERE (QuestHeaderID =  " + sqlText(questHeaderID) + ") " +
                    "           AND obligatoryFlag = 1 " + selectBySalePointOptional() +
                    "       AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' " +
                    "BETWEEN startDate and endDate " +
                    "ORDER BY sortID" +
                    ";";
            Cursor cursor = Db.getInstance().selectSQL(where);
            if (cursor != null && cursor.getCount() > 0) {
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    if (searchTextName == null) {
                        QuestItems qi = getQuestItemFromCursor(cursor, gHead);
                        qi.cat_Name = cursor.getString(cursor.getColumnIndex("cName"));
                        lsToReturn.add(qi);
                    } else if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                        QuestItems qi = getQuestItemFromCursor(cursor, gHead);
                        qi.cat_Name = cursor.getString(cursor.getColumnIndex("cName"));
                        lsToReturn.add(qi);
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lsToReturn;
    }

    // Returns the questions that have an answer and need no further comment or photo
    public static QuestItems.QuestItemsList filterProcessedQuestions(QuestItems.QuestItemsList listOfQItems) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();

        // One helper instance decides, for every item, whether a comment and a photo are still
        // expected, given the current answer text and comment.
        QuestItemsObligatoryByFormatLogic questItemsObligatoryLogic = new QuestItemsObligatoryByFormatLogic();
        for (QuestItems qItem : listOfQItems) {
            // Each item costs one answer lookup by its id. A missing answer, or one with null text
            // or comments, is treated as empty strings.
            QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(qItem.iD);

            String comment = "";
            String answerMark = "";
            if (answer != null && answer.getAnswer() != null)
                answerMark = answer.getAnswer();

            if (answer != null && answer.getComments() != null)
                comment = answer.getComments();

            boolean commentIsRequired = questItemsObligatoryLogic.getCommentExpectedStateByObligatoryForFilter(qItem, answerMark, comment);
            boolean photoIsRequired = questItemsObligatoryLogic.getPhotoExpectedStateByObligatory(qItem, answerMark);

            // An item counts as processed only when its answer is non-empty and neither obligation
            // is open. Example: an answer is present and neither a comment nor a photo is
            // required, so the item is kept; an empty answer drops the item whatever the
            // obligations say.
            if (!commentIsRequired && !photoIsRequired && !answerMark.isEmpty()) {
                questItemsObligatoryLogic.getCommentExpectedStateByObligatoryForFilter(qItem, answerMark, comment);
                lsToReturn.add(qItem);
            }

        }

        return lsToReturn;

    }

    // Returns the questions without an answer or still missing a required comment or photo
    public static QuestItems.QuestItemsList filterNotProcessedQuestions(QuestItems.QuestItemsList listOfQItems) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();

        QuestItemsObligatoryByFormatLogic questItemsObligatoryLogic = new QuestItemsObligatoryByFormatLogic();
        for (QuestItems qItem : listOfQItems) {
            QuestAnswers answer = QuestAnswers.findAnswerByVisitAndQuest(qItem.iD);

            String comment = "";
            String answerMark = "";
            if (answer != null && answer.getAnswer() != null)
                answerMark = answer.getAnswer();

            if (answer != null && answer.getComments() != null)
                comment = answer.getComments();

            // An empty answer is added at once, before the obligation helper is consulted.
            if (answerMark.isEmpty()) {
                lsToReturn.add(qItem);
                continue;
            }

            boolean commentIsRequired = questItemsObligatoryLogic.getCommentExpectedStateByObligatoryForFilter(qItem, answerMark, comment);
            boolean photoIsRequired = questItemsObligatoryLogic.getPhotoExpectedStateByObligatory(qItem, answerMark);

            // A non-empty answer implies an answer record exists, so this skips exactly the items
            // filterProcessedQuestions keeps. Given the same answers and helper results, each item
            // lands in exactly one of the two lists.
            if (!commentIsRequired && !photoIsRequired && answer != null)
                continue;

            lsToReturn.add(qItem);
        }

        return lsToReturn;
    }


    // select questItems f NO ANSWER
    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannelNOAnswer(String questHeaderID, String searchTextName) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();
        try {

            String where;
            // The qa.VisitID test sits in WHERE, so only items with an answer row for the current
            // visit come back, and a current visit must be set. The Files join adds one row per
            // file, and GROUP BY qi.iD folds them back to one row per item.
            QuestHeaders gHead = QuestHeaders.getGhById(questHeaderID);

            where = "SELECT qi.*, qa.Answer, qa.Comments, fi.ExtID as fileID, qc.Name as cName FROM " +
                    getQuestionTable() +
                    " qi" +
                    " LEFT JOIN QuestCategories qc" +
                    " ON qc.ID = qi.questCategoryID" +
                    " LEFT JOIN QuestAnswers" +
                    " qa ON qa.QuestItemID = qi.iD" +
                    " LEFT JOIN Files" +
                    " fi ON fi.QuestionAnswerID = qa.ID " +
                    "WHERE (QuestHeaderID = " + sqlText(questHeaderID) + ") " +
                    "AND (qa.VisitID = " + sqlText(RenbevioContext.getInstance().getCurrentVisit().getId()) + ") " + selectBySalePointOptional() +
                    "AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' " +
                    "BETWEEN startDate and endDate " +
                    "GROUP BY qi.iD " +
                    "ORDER BY sortID;";

            Cursor cursor = Db.getInstance().selectSQL(where);
            if (cursor != null && cursor.getCount() > 0) {
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    if (searchTextName == null) {
                        QuestItems qItem = getQuestItemLastFromCursorWithFiles(cursor, gHead);
                        // The answer is read from the cursor itself, since this mapper does not
                        // read the answer columns.
                        String errText = cursor.getString(cursor.getColumnIndex("Answer"));

                        // obligatory yes/no questions count when empty or answered against the recommendation
                        if (qItem.answerFormatID.equals("1") && qItem.obligatoryFlag == 1) {
                            if (errText.isEmpty()) {
                                lsToReturn.add(qItem);
                            } else if (qItem.answerRecommend.equals("1")) {
                                if (errText.equalsIgnoreCase(LocaleValuesLoader.INSTANCE.getNO())) {
                                    lsToReturn.add(qItem);
                                }
                            } else {
                                if (errText.equalsIgnoreCase(LocaleValuesLoader.INSTANCE.getYES())) {
                                    lsToReturn.add(qItem);
                                }
                            }
                        } else if (errText.isEmpty()) {
                            lsToReturn.add(qItem);
                        }

                    } else if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                        QuestItems qItem = getQuestItemLastFromCursorWithFiles(cursor, gHead);
                        String errText = cursor.getString(cursor.getColumnIndex("Answer"));

                        if (qItem.answerFormatID.equals("1") && qItem.obligatoryFlag == 1) {
                            if (errText.isEmpty())
                                lsToReturn.add(qItem);
                            if (qItem.answerRecommend.equals("1")) {
                                if (errText.equalsIgnoreCase(LocaleValuesLoader.INSTANCE.getNO())) {
                                    lsToReturn.add(qItem);
                                }
                            } else {
                                if (errText.equalsIgnoreCase(LocaleValuesLoader.INSTANCE.getYES())) {
                                    lsToReturn.add(qItem);
                                }
                            }
                        } else if (errText.isEmpty()) {
                            lsToReturn.add(qItem);
                        }

                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lsToReturn;
    }

    // select questItems f NO ANSWER BUT COMMENT OR PHOTO
    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannelNOAnswerBUTCommentAndPhoto(String questHeaderID, String searchTextName) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();
        try {

            String where;
            // Uses the same answer, file and category joins as the no-answer query, so again only
            // items answered in the current visit are returned.
            QuestHeaders gHead = QuestHeaders.getGhById(questHeaderID);

            where = "SELECT qi.*,qa.Answer, qa.Comments, fi.ExtID as fileID, qc.Name as cName " +
                    " FROM " + getQuestionTable() + " qi " +
                    "  LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID " +
                    "   LEFT JOIN QuestAnswers  " +
                    "qa ON qa.QuestItemID = qi.iD " +
                    "    LEFT JOIN Files  " +
                    "fi ON fi.QuestionAnswerID = qa.ID " +
                    " WHERE (QuestHeaderID =  " + sqlText(questHeaderID) + ") " +
                    "AND (qa.VisitID = " + sqlText(RenbevioContext.getInstance().getCurrentVisit().getId()) + ") " +
                    selectBySalePointOptional() +
                    " AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' " +
                    "BETWEEN startDate and endDate " +
                    "GROUP BY qi.iD " +
                    "ORDER BY sortID" +
                    ";";

            Cursor cursor = Db.getInstance().selectSQL(where);
            if (cursor != null && cursor.getCount() > 0) {
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    if (searchTextName == null) {
                        QuestItems qItem = getQuestItemLastFromCursorWithFiles(cursor, gHead);
                        String errText = cursor.getString(cursor.getColumnIndex("Answer"));
                        String errComment = cursor.getString(cursor.getColumnIndex("Comments"));
                        String errFile = cursor.getString(cursor.getColumnIndex("fileID"));

                        // Because && binds tighter than ||, an item qualifies when its answer is
                        // empty and it has either a non-empty comment or a file. Example: Answer
                        // "", Comments "" and a fileID is kept, while any non-empty Answer is
                        // never kept.
                        if (errText.isEmpty() && !errComment.isEmpty() ||
                                errText.isEmpty() && errFile != null)
                            lsToReturn.add(qItem);
                    } else if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                        // The same test is applied to rows that match the search text.
                        QuestItems qItem = getQuestItemLastFromCursorWithFiles(cursor, gHead);
                        String errText = cursor.getString(cursor.getColumnIndex("Answer"));
                        String errComment = cursor.getString(cursor.getColumnIndex("Comments"));
                        String errFile = cursor.getString(cursor.getColumnIndex("fileID"));

                        if (errText.isEmpty() && !errComment.isEmpty() || errText.isEmpty() && errFile != null)
                            lsToReturn.add(qItem);
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lsToReturn;
    }


    // select questItems f ANY ANSWER
    public static QuestItems.QuestItemsList questItemsByCurrentTTorChannelHaveAnswer(String questHeaderID, String searchTextName) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();
        try {

            String where;
            // The SQL already drops answers that are exactly the empty string, so the Java checks
            // below only sort out non-empty answers by format and recommendation.
            QuestHeaders gHead = QuestHeaders.getGhById(questHeaderID);

            where = "SELECT qi.*,qa.Answer, qa.Comments, fi.ExtID as fileID, qc.Name as cName " +
                    " FROM " + getQuestionTable() + " qi" +
                    "  LEFT JOIN QuestCategories qc ON qc.ID = qi.questCategoryID" +
                    "   LEFT JOIN QuestAnswers  qa ON qa.QuestItemID = qi.iD " +
                    " LEFT JOIN Files  fi ON fi.QuestionAnswerID = qa.ID " +
                    " WHERE (QuestHeaderID =  " + sqlText(questHeaderID) + ") " +
                    "AND (qa.VisitID = " + sqlText(RenbevioContext.getInstance().getCurrentVisit().getId()) + ") " +
                    " AND qa.Answer IS NOT '' " + selectBySalePointOptional() +
                    " AND '" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' " +
                    "BETWEEN startDate and endDate " +
                    "GROUP BY qi.iD " +
                    "ORDER BY sortID" +
                    ";";
            Cursor cursor = Db.getInstance().selectSQL(where);

            if (cursor != null && cursor.getCount() > 0) {
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    if (searchTextName == null) {
                        QuestItems qItem = getQuestItemLastFromCursorWithFiles(cursor, gHead);

                        // Answer, Comments and fileID are all read from the cursor, but only
                        // Answer decides the outcome.
                        String errText = cursor.getString(cursor.getColumnIndex("Answer"));
                        String errComment = cursor.getString(cursor.getColumnIndex("Comments"));
                        String errFile = cursor.getString(cursor.getColumnIndex("fileID"));

                        // obligatory yes/no questions count only when answered as recommended
                        if (qItem.answerFormatID.equals("1") && qItem.obligatoryFlag == 1) {
                            // The pairing is the reverse of the no-answer query: recommendation
                            // "1" wants the locale's YES, and any other recommendation, such as
                            // "0", wants NO.
                            if (qItem.answerRecommend.equals("1")) {
                                if (errText.equalsIgnoreCase(LocaleValuesLoader.INSTANCE.getYES())) {
                                    lsToReturn.add(qItem);
                                }
                            } else {
                                if (errText.equalsIgnoreCase(LocaleValuesLoader.INSTANCE.getNO())) {
                                    lsToReturn.add(qItem);
                                }
                            }
                        } else lsToReturn.add(qItem);

                    } else if (getMergedFieldsForFind(cursor).contains(searchTextName.toUpperCase())) {
                        // Rows that match the search text go through the same checks.
                        QuestItems qItem = getQuestItemLastFromCursorWithFiles(cursor, gHead);

                        String errText = cursor.getString(cursor.getColumnIndex("Answer"));
                        String errComment = cursor.getString(cursor.getColumnIndex("Comments"));
                        String errFile = cursor.getString(cursor.getColumnIndex("fileID"));

                        if (qItem.answerFormatID.equals("1") && qItem.obligatoryFlag == 1) {
                            if (qItem.answerRecommend.equals("1")) {
                                if (errText.equalsIgnoreCase(LocaleValuesLoader.INSTANCE.getYES())) {
                                    lsToReturn.add(qItem);
                                }
                            } else {
                                if (errText.equalsIgnoreCase(LocaleValuesLoader.INSTANCE.getNO())) {
                                    lsToReturn.add(qItem);
                                }
                            }
                        } else lsToReturn.add(qItem);

                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lsToReturn;
    }

    // select questItems f ONLY YES NO
    public static QuestItems.QuestItemsList getAllYesNoQuestByHeader(String questHeaderID) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();
        try {

            String where;
            QuestHeaders gHead = QuestHeaders.getGhById(questHeaderID);


            // Restricted to obligatory items with answer format id 1. The education branch omits
            // the scope clause, and the other branch spells it out inline as in
            // getAllReqQuestByHeader.
            if (isEducation())
                where = "SELECT * FROM " +
                        getQuestionTable() +
                        " WHERE " +
                        " obligatoryFlag = 1 AND " +
                        "answerFormatID = 1 AND " +
                        "(questHeaderID =  " + sqlText(questHeaderID) + ") " +
                        getFilterByLinksQuery(questHeaderID) +
                        "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";
            else
                where = "SELECT * FROM " +
                        getQuestionTable() +
                        " WHERE " +
                        " obligatoryFlag = 1 AND " +
                        "answerFormatID = 1 AND " +
                        "(questHeaderID =  " + sqlText(questHeaderID) + ") " +
                        "AND ((tTExtID =  " + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID()) + " OR channelSaleID = " + sqlText(RenbevioContext.getInstance().getCurrentPointOfSale().getChannelSaleID()) + ") " +
                        "OR (tTExtID = '' AND channelSaleID = '') OR (tTExtID IS NULL AND channelSaleID IS NULL))" +
                        getFilterByLinksQuery(questHeaderID) +
                        "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";

            Cursor cursor = Db.getInstance().selectSQL(where);

            if (cursor != null && cursor.getCount() > 0) {
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    lsToReturn.add(getQuestItemFromCursor(cursor, gHead));
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lsToReturn;
    }

    // select questItems f WITH COMMENT
    public static QuestItems.QuestItemsList getQuestItemsByCommentObligatoryFormat(String questHeaderID) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();
        // The cursor is declared outside try so that finally can close it on both the normal and
        // the failing path.
        Cursor cursor = null;
        try {

            String where;
            // An item qualifies when its comment obligation format is OBLIGATORY,
            // OBLIGATORY_IF_EQUAL_GOAL or OBLIGATORY_IF_NOT_EQUAL_GOAL and its answer format is
            // YES_NO, DROP_DOWN or PHOTO. The enum ids go into the SQL exactly as getId() returns
            // them.
            QuestHeaders gHead = QuestHeaders.getGhById(questHeaderID);

            where = "SELECT * FROM " +
                    getQuestionTable() +
                    " WHERE (commentObligatoryFormatId = " + QuestItemsObligatoryFormats.OBLIGATORY.getId() +
                    "     OR commentObligatoryFormatId = " + QuestItemsObligatoryFormats.OBLIGATORY_IF_EQUAL_GOAL.getId() +
                    "     OR commentObligatoryFormatId = " + QuestItemsObligatoryFormats.OBLIGATORY_IF_NOT_EQUAL_GOAL.getId() + ") " +
                    " AND (answerFormatID = " + QuestItemsAnswerFormats.YES_NO.getId() +
                    "     OR answerFormatID = " + QuestItemsAnswerFormats.DROP_DOWN.getId() +
                    "     OR answerFormatID = " + QuestItemsAnswerFormats.PHOTO.getId() + ") " +
                    " AND (questHeaderID =  " + sqlText(questHeaderID) + ") " +
                    selectBySalePointOptional() +
                    getFilterByLinksQuery(questHeaderID) +
                    "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";

            cursor = Db.getInstance().selectSQL(where);

            if (cursor != null && cursor.getCount() > 0) {
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    lsToReturn.add(getQuestItemFromCursor(cursor, gHead));
                }
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return lsToReturn;
    }

    // select questItems f WITH PHOTO
    public static QuestItems.QuestItemsList getQuestItemsByPhotoObligatoryFormat(String questHeaderID) {
        QuestItems.QuestItemsList lsToReturn = new QuestItems.QuestItemsList();
        Cursor cursor = null;
        try {

            String where;
            // Follows the same pattern as the comment query, keyed on photoObligatoryFormatId and
            // with no restriction on answer format.
            QuestHeaders gHead = QuestHeaders.getGhById(questHeaderID);

            where = "SELECT * FROM " +
                    getQuestionTable() +
                    " WHERE (photoObligatoryFormatId = " + QuestItemsObligatoryFormats.OBLIGATORY.getId() +
                    "     OR photoObligatoryFormatId = " + QuestItemsObligatoryFormats.OBLIGATORY_IF_EQUAL_GOAL.getId() +
                    "     OR photoObligatoryFormatId = " + QuestItemsObligatoryFormats.OBLIGATORY_IF_NOT_EQUAL_GOAL.getId() + ") " +
                    " AND (questHeaderID =  " + sqlText(questHeaderID) + ") " +
                    selectBySalePointOptional() +
                    getFilterByLinksQuery(questHeaderID) +
                    "AND ('" + Convert.getSqlDateTimeFromCalendarWithT(Calendar.getInstance()) + "' BETWEEN startDate and endDate)";

            cursor = Db.getInstance().selectSQL(where);

            if (cursor != null && cursor.getCount() > 0) {
                for (int j = 0; j < cursor.getCount(); j++) {
                    cursor.moveToPosition(j);
                    lsToReturn.add(getQuestItemFromCursor(cursor, gHead));
                }
            }

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return lsToReturn;
    }


    //=============================================

    private static String getFromCursorIfNull(Cursor cursor, String columnName) {
        // A NULL column becomes the empty string, so the merge never contains the text null; the
        // column is looked up twice. A column missing from the cursor gives index -1, getString
        // then throws, and the calling query method catches that, which ends its loop.
        return cursor.getString(cursor.getColumnIndex(columnName)) == null ? "" : cursor.getString(cursor.getColumnIndex(columnName));
    }

    /**
     * Concatenates without separators and upper-cases the whole, so a search can match across two
     * fields. Example: name "AB" followed by brand "CD" gives "ABCD", which contains "BC". Every
     * listed column must be present in the cursor.
     */
    public static String getMergedFieldsForFind(Cursor cursor) {
        return (getFromCursorIfNull(cursor, "cName") +
                getFromCursorIfNull(cursor, "category") +
                getFromCursorIfNull(cursor, "name") +
                getFromCursorIfNull(cursor, "brand") +
                getFromCursorIfNull(cursor, "categoryName") +
                getFromCursorIfNull(cursor, "categoryNameEN") +
                getFromCursorIfNull(cursor, "categoryRD") +
                getFromCursorIfNull(cursor, "ProductEAN")).toUpperCase();
    }

    /**
     * Maps one row of the question table without last-answer or category-name columns. In
     * education mode, columns read only for QuestItems are skipped and isEnabled is set to 1.
     * PhotoQualityCheck, isLimitPhotoNumber, hideSkipPhoto and the link flags become true for any
     * stored value above zero.
     */
    public static QuestItems getQuestItemFromCursor(Cursor cursor, QuestHeaders questHeader) {
        // Education mode is read once, so every field of this row follows the same choice.
        boolean ed = isEducation();

        QuestItems sH = new QuestItems();

        sH.iD = cursor.getString(cursor.getColumnIndex("iD"));
        sH.name = cursor.getString(cursor.getColumnIndex("name"));
        sH.questCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
        sH.questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));
        // startDate and endDate are parsed from their stored text by Convert.
        sH.startDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("startDate")));
        sH.endDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("endDate")));
        if (!ed) {
            sH.activityDesc = cursor.getInt(cursor.getColumnIndex("activityDesc"));
        }
        sH.obligatoryFlag = cursor.getInt(cursor.getColumnIndex("obligatoryFlag"));
        sH.category = cursor.getString(cursor.getColumnIndex("category"));

        sH.brand = cursor.getString(cursor.getColumnIndex("brand"));
        sH.photoReport = cursor.getInt(cursor.getColumnIndex("photoReport"));
        sH.tTExtID = cursor.getString(cursor.getColumnIndex("tTExtID"));
        sH.channelSaleID = cursor.getString(cursor.getColumnIndex("channelSaleID"));
        sH.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
        sH.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));

        sH.sortID = cursor.getInt(cursor.getColumnIndex("sortID"));
        if (!ed) {
            sH.catWeight = cursor.getDouble(cursor.getColumnIndex("catWeight"));
        }
        sH.categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
        if (!ed) {
            sH.categoryNameEN = cursor.getString(cursor.getColumnIndex("categoryNameEN"));
            sH.categoryPSR2 = cursor.getString(cursor.getColumnIndex("categoryPSR2"));
            sH.categoryRD = cursor.getString(cursor.getColumnIndex("categoryRD"));
        }

        sH.isNeedIR = cursor.getInt(cursor.getColumnIndex("isNeedIR"));
        sH.isNeedDL = cursor.getInt(cursor.getColumnIndex("isNeedDL"));
        sH.isNeedCS = cursor.getInt(cursor.getColumnIndex("isNeedCS"));

        // Education rows are treated as enabled without reading an isEnabled column.
        if (ed) {
            sH.isEnabled = 1;
        } else {
            sH.eq_guid = cursor.getString(cursor.getColumnIndex("eq_guid"));
            sH.eq_order = cursor.getInt(cursor.getColumnIndex("eq_order"));
            sH.eq_delete_flag = cursor.getInt(cursor.getColumnIndex("eq_delete_flag"));
            sH.isEnabled = cursor.getInt(cursor.getColumnIndex("isEnabled"));
        }
        sH.LinkItemId = cursor.getString(cursor.getColumnIndex("LinkItemId"));
        sH.LinkItemTypeId = cursor.getInt(cursor.getColumnIndex("LinkItemTypeId"));
        sH.ObligatoryCommentId = cursor.getInt(cursor.getColumnIndex("ObligatoryCommentId"));
        sH.ObligatoryCommentValue = cursor.getDouble(cursor.getColumnIndex("ObligatoryCommentValue"));
        if (!ed) {
            sH.AutoAnswer = cursor.getString(cursor.getColumnIndex("AutoAnswer"));
        }
        sH.ProductEAN = cursor.getString(cursor.getColumnIndex("ProductEAN"));
        sH.Description = cursor.getString(cursor.getColumnIndex("Description"));
        sH.HideRecAnswer = cursor.getInt(cursor.getColumnIndex("HideRecAnswer"));

        sH.calcAfterIR = cursor.getString(cursor.getColumnIndex("calcAfterIR"));
        sH.photoQualityCheck = cursor.getInt(cursor.getColumnIndex("PhotoQualityCheck")) > 0;
        sH.isLimitPhotoNumber = cursor.getInt(cursor.getColumnIndex("isLimitPhotoNumber")) > 0;
        sH.hideSkipPhoto = cursor.getInt(cursor.getColumnIndex("hideSkipPhoto")) > 0;

        if (!ed) {
            sH.isVisibleByLinks = cursor.getInt(cursor.getColumnIndex("isVisibleByLinks")) > 0;
            sH.isLinkMaster = cursor.getInt(cursor.getColumnIndex("isLinkMaster")) > 0;
        }
        sH.recognitionTypeId = cursor.getInt(cursor.getColumnIndex("RecognitionTypeId"));
        sH.commentObligatoryFormatId = cursor.getInt(cursor.getColumnIndex("commentObligatoryFormatId"));
        sH.photoObligatoryFormatId = cursor.getInt(cursor.getColumnIndex("photoObligatoryFormatId"));

        // With the server high-res setting on, a non-empty Description is appended to the name
        // after a colon: name "Cola" with Description "0.5L" becomes "Cola:0.5L".
        if (!TextUtils.isEmpty(sH.Description) && LocalSettings.isEnableHighResByServer()) {
            sH.name += ":" + sH.Description;
        }
        if (!ed) {
            sH.mask = cursor.getString(cursor.getColumnIndex("mask"));
        }
        // Runs last because it reads answerFormatID and answerRecommend, which are set above.
        addHideRecAnswerLogic(sH, questHeader);
        return sH;
    }

    /**
     * Maps a joined row that carries last-answer and category-name columns, letting the current
     * visit alone choose education mode.
     */
    public static QuestItems getQuestItemLastFromCursor(Cursor cursor, QuestHeaders questHeader) {
        return getQuestItemLastFromCursor(cursor, questHeader, false);
    }

    /**
     * Either the argument or the current visit switches on education mode. Compared with
     * getQuestItemFromCursor, this mapper also reads answerText, answerComment and cName, and
     * outside education mode also begDate, answerCreator and linkMasterQuestItemId. It reads
     * AutoAnswer in both modes and does not read calcAfterIR.
     */
    public static QuestItems getQuestItemLastFromCursor(Cursor cursor, QuestHeaders questHeader, boolean isEducation) {
        boolean ed = isEducation || isEducation();
        QuestItems sH = new QuestItems();

        sH.iD = cursor.getString(cursor.getColumnIndex("iD"));
        sH.name = cursor.getString(cursor.getColumnIndex("name"));
        sH.questCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
        sH.questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));
        sH.startDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("startDate")));
        sH.endDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("endDate")));
        if (!ed) {
            sH.activityDesc = cursor.getInt(cursor.getColumnIndex("activityDesc"));
        }
        sH.obligatoryFlag = cursor.getInt(cursor.getColumnIndex("obligatoryFlag"));
        sH.category = cursor.getString(cursor.getColumnIndex("category"));

        sH.brand = cursor.getString(cursor.getColumnIndex("brand"));
        sH.photoReport = cursor.getInt(cursor.getColumnIndex("photoReport"));
        sH.tTExtID = cursor.getString(cursor.getColumnIndex("tTExtID"));
        sH.channelSaleID = cursor.getString(cursor.getColumnIndex("channelSaleID"));
        sH.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
        sH.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));

        sH.sortID = cursor.getInt(cursor.getColumnIndex("sortID"));
        if (!ed) {
            sH.catWeight = cursor.getDouble(cursor.getColumnIndex("catWeight"));
        }
        sH.categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
        if (!ed) {
            sH.categoryNameEN = cursor.getString(cursor.getColumnIndex("categoryNameEN"));
            sH.categoryPSR2 = cursor.getString(cursor.getColumnIndex("categoryPSR2"));
            sH.categoryRD = cursor.getString(cursor.getColumnIndex("categoryRD"));
        }

        // These come from the LastAnswers join or from the aliases of the education queries, and
        // they are null when the join found no row.
        sH.last_answerText = cursor.getString(cursor.getColumnIndex("answerText"));
        sH.last_answerComment = cursor.getString(cursor.getColumnIndex("answerComment"));
        if (!ed) {
            // begDate is read as a long and only outside education mode; the education queries
            // supply '' in this column.
            sH.begDate = cursor.getLong(cursor.getColumnIndex("begDate"));
        }
        sH.cat_Name = cursor.getString(cursor.getColumnIndex("cName"));

        sH.isNeedIR = cursor.getInt(cursor.getColumnIndex("isNeedIR"));
        sH.isNeedDL = cursor.getInt(cursor.getColumnIndex("isNeedDL"));
        sH.isNeedCS = cursor.getInt(cursor.getColumnIndex("isNeedCS"));

        if (ed) {
            sH.isEnabled = 1;
        } else {
            sH.eq_guid = cursor.getString(cursor.getColumnIndex("eq_guid"));
            sH.eq_order = cursor.getInt(cursor.getColumnIndex("eq_order"));
            sH.eq_delete_flag = cursor.getInt(cursor.getColumnIndex("eq_delete_flag"));
            sH.isEnabled = cursor.getInt(cursor.getColumnIndex("isEnabled"));
        }

        sH.LinkItemId = cursor.getString(cursor.getColumnIndex("LinkItemId"));
        sH.LinkItemTypeId = cursor.getInt(cursor.getColumnIndex("LinkItemTypeId"));
        sH.ObligatoryCommentId = cursor.getInt(cursor.getColumnIndex("ObligatoryCommentId"));
        sH.ObligatoryCommentValue = cursor.getDouble(cursor.getColumnIndex("ObligatoryCommentValue"));
        // Unlike the plain mapper, this one reads AutoAnswer in both modes, so every cursor passed
        // here needs that column.
        sH.AutoAnswer = cursor.getString(cursor.getColumnIndex("AutoAnswer"));
        if (!ed) {
            sH.last_answerCreator = cursor.getString(cursor.getColumnIndex("answerCreator"));
        }
        sH.ProductEAN = cursor.getString(cursor.getColumnIndex("ProductEAN"));
        sH.Description = cursor.getString(cursor.getColumnIndex("Description"));
        sH.HideRecAnswer = cursor.getInt(cursor.getColumnIndex("HideRecAnswer"));
        sH.photoQualityCheck = cursor.getInt(cursor.getColumnIndex("PhotoQualityCheck")) > 0;
        sH.isLimitPhotoNumber = cursor.getInt(cursor.getColumnIndex("isLimitPhotoNumber")) > 0;
        sH.hideSkipPhoto = cursor.getInt(cursor.getColumnIndex("hideSkipPhoto")) > 0;

        if (!ed) {
            sH.isVisibleByLinks = cursor.getInt(cursor.getColumnIndex("isVisibleByLinks")) > 0;
            sH.isLinkMaster = cursor.getInt(cursor.getColumnIndex("isLinkMaster")) > 0;
        }
        sH.recognitionTypeId = cursor.getInt(cursor.getColumnIndex("RecognitionTypeId"));
        sH.commentObligatoryFormatId = cursor.getInt(cursor.getColumnIndex("commentObligatoryFormatId"));
        sH.photoObligatoryFormatId = cursor.getInt(cursor.getColumnIndex("photoObligatoryFormatId"));

        if (!ed) {
            // linkMasterQuestItemId is read only by this mapper, and only outside education mode.
            sH.linkMasterQuestItemId = cursor.getString(cursor.getColumnIndex("linkMasterQuestItemId"));
        }
        if (!TextUtils.isEmpty(sH.Description) && LocalSettings.isEnableHighResByServer()) {
            sH.name += ":" + sH.Description;
        }
        if (!ed) {
            sH.mask = cursor.getString(cursor.getColumnIndex("mask"));
        }

        addHideRecAnswerLogic(sH, questHeader);
        return sH;
    }

    /**
     * Maps rows of the answer and file queries. It reads cName but no answer or file columns,
     * which the callers read from the cursor themselves. activityDesc and categoryNameEN are read
     * in both modes, and isEnabled is not set in education mode.
     */
    public static QuestItems getQuestItemLastFromCursorWithFiles(Cursor cursor, QuestHeaders questHeader) {
        boolean ed = isEducation();
        QuestItems sH = new QuestItems();

        sH.iD = cursor.getString(cursor.getColumnIndex("iD"));
        sH.name = cursor.getString(cursor.getColumnIndex("name"));
        sH.questCategoryID = cursor.getString(cursor.getColumnIndex("questCategoryID"));
        sH.questHeaderID = cursor.getString(cursor.getColumnIndex("questHeaderID"));
        sH.startDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("startDate")));
        sH.endDate = Convert.getDateFromStringWithTime(cursor.getString(cursor.getColumnIndex("endDate")));
        sH.activityDesc = cursor.getInt(cursor.getColumnIndex("activityDesc"));
        sH.obligatoryFlag = cursor.getInt(cursor.getColumnIndex("obligatoryFlag"));
        sH.category = cursor.getString(cursor.getColumnIndex("category"));

        sH.brand = cursor.getString(cursor.getColumnIndex("brand"));
        sH.photoReport = cursor.getInt(cursor.getColumnIndex("photoReport"));
        sH.tTExtID = cursor.getString(cursor.getColumnIndex("tTExtID"));
        sH.channelSaleID = cursor.getString(cursor.getColumnIndex("channelSaleID"));
        sH.answerFormatID = cursor.getString(cursor.getColumnIndex("answerFormatID"));
        sH.answerRecommend = cursor.getString(cursor.getColumnIndex("answerRecommend"));

        sH.sortID = cursor.getInt(cursor.getColumnIndex("sortID"));
        if (!ed) {
            sH.catWeight = cursor.getDouble(cursor.getColumnIndex("catWeight"));
        }
        sH.categoryName = cursor.getString(cursor.getColumnIndex("categoryName"));
        sH.categoryNameEN = cursor.getString(cursor.getColumnIndex("categoryNameEN"));
        if (!ed) {
            sH.categoryPSR2 = cursor.getString(cursor.getColumnIndex("categoryPSR2"));
            sH.categoryRD = cursor.getString(cursor.getColumnIndex("categoryRD"));
        }

        sH.cat_Name = cursor.getString(cursor.getColumnIndex("cName"));

        sH.isNeedIR = cursor.getInt(cursor.getColumnIndex("isNeedIR"));
        sH.isNeedDL = cursor.getInt(cursor.getColumnIndex("isNeedDL"));
        sH.isNeedCS = cursor.getInt(cursor.getColumnIndex("isNeedCS"));
        if (!ed) {
            sH.eq_guid = cursor.getString(cursor.getColumnIndex("eq_guid"));
            sH.eq_order = cursor.getInt(cursor.getColumnIndex("eq_order"));
            sH.eq_delete_flag = cursor.getInt(cursor.getColumnIndex("eq_delete_flag"));
            sH.isEnabled = cursor.getInt(cursor.getColumnIndex("isEnabled"));
        }
        sH.LinkItemId = cursor.getString(cursor.getColumnIndex("LinkItemId"));
        sH.LinkItemTypeId = cursor.getInt(cursor.getColumnIndex("LinkItemTypeId"));
        sH.ObligatoryCommentId = cursor.getInt(cursor.getColumnIndex("ObligatoryCommentId"));
        sH.ObligatoryCommentValue = cursor.getDouble(cursor.getColumnIndex("ObligatoryCommentValue"));
        sH.AutoAnswer = cursor.getString(cursor.getColumnIndex("AutoAnswer"));
        sH.ProductEAN = cursor.getString(cursor.getColumnIndex("ProductEAN"));
        sH.Description = cursor.getString(cursor.getColumnIndex("Description"));
        sH.HideRecAnswer = cursor.getInt(cursor.getColumnIndex("HideRecAnswer"));
        sH.photoQualityCheck = cursor.getInt(cursor.getColumnIndex("PhotoQualityCheck")) > 0;
        sH.isLimitPhotoNumber = cursor.getInt(cursor.getColumnIndex("isLimitPhotoNumber")) > 0;
        sH.hideSkipPhoto = cursor.getInt(cursor.getColumnIndex("hideSkipPhoto")) > 0;
        if (!ed) {
            sH.isVisibleByLinks = cursor.getInt(cursor.getColumnIndex("isVisibleByLinks")) > 0;
            sH.isLinkMaster = cursor.getInt(cursor.getColumnIndex("isLinkMaster")) > 0;
        }
        sH.recognitionTypeId = cursor.getInt(cursor.getColumnIndex("RecognitionTypeId"));
        sH.commentObligatoryFormatId = cursor.getInt(cursor.getColumnIndex("commentObligatoryFormatId"));
        sH.photoObligatoryFormatId = cursor.getInt(cursor.getColumnIndex("photoObligatoryFormatId"));

        if (!TextUtils.isEmpty(sH.Description) && LocalSettings.isEnableHighResByServer()) {
            sH.name += ":" + sH.Description;
        }
        if (!ed) {
            sH.mask = cursor.getString(cursor.getColumnIndex("mask"));
        }

        // As in the other mappers, the recommendation is adjusted last, once the format and
        // recommendation fields are filled.
        addHideRecAnswerLogic(sH, questHeader);

        return sH;
    }


    /**
     * Leaves the item untouched unless every gate below passes. When they all pass, the
     * recommendation is either emptied or kept with its '*' marks removed; only answerRecommend is
     * ever changed.
     */
    public static void addHideRecAnswerLogic(QuestItems questItem, QuestHeaders questHeader) {
        // A null recommendation leaves the item as is, so the string calls below never run on
        // null.
        if (questItem.getAnswerRecommend() == null) {
            return;
        }

        // The current step is read only when the hide flag is set, so a current step is required
        // only for items that carry that flag.
        if (questItem.getHideRecAnswer()) {

            // applies only to steps of quest type 2
            if (!RenbevioContext.getInstance().getCurrentStep().getQuestType().equals(2)) {
                return;
            }

            // headers of types 16 and 8 keep the recommendation
            if (questHeader.getQuestHeaderTypeId() != 16 && questHeader.getQuestHeaderTypeId() != 8) {
                // answer formats 8, 9, 11 and 12 keep the recommendation without '*' marks, others lose it
                if (!questItem.getAnswerFormatID().equals("8") && !questItem.getAnswerFormatID().equals("9") && !questItem.getAnswerFormatID().equals("11") && !questItem.getAnswerFormatID().equals("12")) {
                    // Example: format "1" with any recommendation ends with "" here.
                    questItem.setAnswerRecommend("");
                } else {
                    // Example: format "9" with recommendation "*A*B" ends with "AB"; a
                    // recommendation without '*' stays unchanged.
                    String aanswerrecommend = questItem.getAnswerRecommend().replace("*", "");
                    questItem.setAnswerRecommend(aanswerrecommend);
                }
            }
        }
    }

    /**
     * Loads the header again on every call. It returns a clause with leading and trailing spaces,
     * or "" when the header does not use links. The column names are unqualified, which fits the
     * single-table SELECT * queries that call it.
     */
    public static String getFilterByLinksQuery(String QuestHeaderID) {
        boolean filterByLinks = QuestHeaders.getGhById(QuestHeaderID).withLinkQuestItem;
        return filterByLinks ? " AND (isLinkMaster = 1 OR isVisibleByLinks = 1) " : "";
    }

}
