/*
 * Builds the step lists for a visit stage by querying the Steps table through Db, turning each
 * cursor row into a StepDrawerItem, and then filtering those items in Java. The filters use the
 * current visit's type ids and the counts of quest items at the current point of sale, both read
 * from RenbevioContext. initStepsByStageID runs its query and, when the context's step code is 8,
 * passes the result to loadStepsByVisitIds. getHeadersInTT selects quest steps of stage 8 and
 * filters them through shouldAddStep. The other methods read or reset the Done flag with raw SQL
 * and report errors to ErrorHandler instead of throwing. Each step stores its visit type ids as a
 * JSON array string, which parseVisitTypesIds decodes.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.text.TextUtils;

import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.personalAssignments.PersonalAssignment;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.LinkedList;

import org.apache.commons.collections4.CollectionUtils;
import org.json.JSONArray;
import org.json.JSONException;

/**
 * Has only static methods and no fields, so all state comes from RenbevioContext, LocalSettings
 * and the Db singleton.
 */
public class Steps {

    /**
     * Returns the steps of stageCode in SortID order. Education mode joins
     * FieldEducationQuestHeader instead of QuestHeaders and drops the manufacturer join and
     * filter. An exception while mapping rows is caught outside the loop, so the items added
     * before the failing row are still returned.
     */
    public static LinkedList<StepDrawerItem> initStepsByStageID(int stageCode) {
        String sql, manufacturerName, joinStatement;
        LinkedList<StepDrawerItem> steps = new LinkedList<>();

        // When manufacturers are not shown, the NULL column keeps the same alias, so the later
        // column lookup for "manufacturerName" still finds a column and each item gets a null
        // name.
        if (LocalSettings.isShowManufacturersOnVisitsBySalepoint()) {
            manufacturerName = "m.Name AS manufacturerName";
            joinStatement = "\n LEFT JOIN Manufacturers m ON gh.manufacturerId = " +
                    "m.id ";
        } else {
            manufacturerName = " NULL AS manufacturerName ";
            joinStatement = "";
        }
        String filterByManufacturer = "";

        //добавляем условие в запрос по производителям
        if (LocalSettings.isShowManufacturersOnVisitsBySalepoint() && RenbevioContext.getInstance().getCodeOfSteps() == 8) {
            // Because AND binds tighter than OR, a step passes if it has no matching header row
            // (gh.ID IS NULL) or its header's manufacturer is non-empty and linked to the current
            // visit in VisitManufacturers. The visit id is escaped through quote.
            filterByManufacturer = "\n AND (gh.ID IS NULL OR gh.manufacturerId IS NOT NULL \n" +
                    "   AND gh.manufacturerId != '' \n" +
                    "   AND gh.manufacturerId IN (SELECT vm.manufacturerId \n" +
                    "                             FROM VisitManufacturers vm \n" +
                    "                             WHERE vm.visitId = " + quote(RenbevioContext.getInstance().getCurrentVisit().getId()) + "))";
        }
        boolean isEducation = false;
        if (LocalSettings.isEnableFieldEducation()) {
            // If the active visit cannot be read, for example when getActiveVisit throws or
            // returns null, the error is printed and isEducation stays false, so the regular
            // QuestHeaders table is used.
            try {
                // 1000 — тип визита полевого обучения
                isEducation = Visits.getActiveVisit().visitTypeIds.contains(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // stageCode is an int, so it is concatenated without quoting. The manufacturer filter is
        // appended only outside education mode, matching the omitted join.
        sql = "SELECT st.StepID, st.StageID, st.Name, " +
                "st.IsObligatory, st.visitTypesIds, st.SortID"
                + ", \n  st.QuestHeaderID, st.QuestType, " +
                "st.Done, " + manufacturerName + "\n"
                + "FROM Steps st \n" + "LEFT JOIN "
                + (isEducation ? "FieldEducationQuestHeader" : "QuestHeaders") + " gh ON gh.ID = st.QuestHeaderID "
                + (isEducation ? "" : joinStatement)
                + "\n" + "WHERE StageID = " + stageCode + (!isEducation ? filterByManufacturer : "") + "\n" +
                "ORDER BY SortID";
        Db db = Db.getInstance();
        Cursor cursor = db.selectSQL(sql);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    // Column indexes are resolved once, before the loop, and reused for every row.
                    int colStepId = cursor.getColumnIndex("StepID");
                    int colName = cursor.getColumnIndex("Name");
                    int colDone = cursor.getColumnIndex("Done");
                    int colQuestHeaderID = cursor.getColumnIndex("QuestHeaderID");
                    int colQuestType = cursor.getColumnIndex("QuestType");
                    int colVisitTypeId = cursor.getColumnIndex("visitTypesIds");
                    int colManufacturerName = cursor.getColumnIndex("manufacturerName");

                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        StepDrawerItem item = new StepDrawerItem();
                        item.setStepId(cursor.getString(colStepId));
                        item.setStepName(cursor.getString(colName));
                        item.setQuestHeaderID(cursor.getString(colQuestHeaderID));
                        item.setQuestType(cursor.getInt(colQuestType));
                        item.setManufacturerName(cursor.getString(colManufacturerName));
                        final String visitTypesIds = cursor.getString(colVisitTypeId);
                        // The stored visit types are decoded here, so the filters that follow can
                        // compare plain integer lists.
                        item.setVisitType(parseVisitTypesIds(visitTypesIds));

                        // Only a Done value of exactly 1 enables the item. Otherwise, enabled
                        // keeps whatever value a new StepDrawerItem starts with.
                        if (cursor.getInt(colDone) == 1) {
                            item.setDone(true);
                            item.setEnabled(true);
                        } else {
                            item.setDone(false);
                        }
                        if (isEducation) {
                            // при обучении добавляются только этот шаг и задания с типом визита обучения
                            if (item.getStepId().equals("DD8758F4-91AF-443F-93F3-256EC1A20D57") || item.getVisitType().contains(1000)) {
                                steps.addLast(item);
                            }
                        } else {
                            // в остальных случаях все задания добавляются
                            steps.addLast(item);
                        }
                    }
                }
            } catch (Exception exception) {
                ErrorHandler.catchError(exception);
            } finally {
                cursor.close();
            }
        }


        // The second filter depends on the context's step code, not on the stageCode argument, and
        // reuses the same isEducation flag.
        if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
            steps = loadStepsByVisitIds(steps, isEducation);
        }
        return steps;
    }

    // фильтруем опросник визита по визиту
    private static LinkedList<StepDrawerItem> loadStepsByVisitIds(LinkedList<StepDrawerItem> steps, boolean isEducation) {
        LinkedList<StepDrawerItem> filteredSteps = new LinkedList<>();
        try {
            // The current visit's type ids are read once and compared with every step.
            ArrayList<Integer> mas = RenbevioContext.getInstance().getCurrentVisit().getVisitTypeIds();

            for (int i = 0; i < steps.size(); i++) {
                String stepId = steps.get(i).getStepId();
                if (!TextUtils.isEmpty(steps.get(i).getQuestHeaderID())) {

                    ArrayList<Integer> visitTypeIds = steps.get(i).getVisitType();
                    if (isEducation) {
                        // задания обучения добавляются только если у ТТ есть задания опроса
                        int count = QuestItems.getCountOfQuestByHeaderAndPointOfSale(steps.get(i).getQuestHeaderID(), RenbevioContext.getInstance()
                                .getCurrentPointOfSale());
                        if (count != 0) {
                            filteredSteps.add(steps.get(i));
                        }
                    } else {
                        // An empty visit type list means the step is not restricted by visit type,
                        // so only the quest item count decides.
                        if (!visitTypeIds.isEmpty()) {
                            if (CollectionUtils.containsAny(mas, visitTypeIds)) {
                                // хоть один тип визита задания есть в активном визите
                                int countOfQuestByHeaderAndPointOfSale = QuestItems.getCountOfQuestByHeaderAndPointOfSale(steps.get(i).getQuestHeaderID(), RenbevioContext
                                        .getInstance().getCurrentPointOfSale());
                                if (countOfQuestByHeaderAndPointOfSale != 0) {
                                    filteredSteps.add(steps.get(i));
                                }
                            }
                        } else {
                            int countOfQuestByHeaderAndPointOfSale = QuestItems.getCountOfQuestByHeaderAndPointOfSale(steps.get(i).getQuestHeaderID(), RenbevioContext.getInstance()
                                    .getCurrentPointOfSale());
                            if (countOfQuestByHeaderAndPointOfSale != 0) {
                                filteredSteps.add(steps.get(i));
                            }
                        }
                    }
                } else {
                    // шаг без опроса добавляем, если его тип визита подходит или не задан
                    ArrayList<Integer> visitTypes = steps.get(i).getVisitType();
                    // containsAny is false for an empty list, so steps without types pass through
                    // the isEmpty check.
                    if (CollectionUtils.containsAny(mas, visitTypes) || visitTypes.isEmpty()) {
                        // This one fixed step id is also dropped when the point of sale has no
                        // personal assignments.
                        if (stepId.equals("192FE79B-8E86-4317-9D63-7001DCB0F355")) {
                            int countByPointOfSale = PersonalAssignment.getCountOfAsByPointOfSale(RenbevioContext.getInstance().getCurrentPointOfSale());
                            if (countByPointOfSale != 0) {
                                filteredSteps.add(steps.get(i));
                            }
                        } else {
                            filteredSteps.add(steps.get(i));
                        }
                    }
                }
            }
        } catch (Exception exception) {
            ErrorHandler.catchError(exception);
        }

        return filteredSteps;
    }


    /**
     * Fetch steps with type - Questionnaire
     */
    public static LinkedList<StepDrawerItem> getHeadersInTT(boolean noLinks) {
        return getHeadersInTT(noLinks, false, null);
    }

    /**
     * Returns stage 8 steps that have a non-empty quest header id, sorted by SortID and filtered
     * by shouldAddStep. With noLinks, steps without a matching header row are also excluded,
     * because the LEFT JOIN gives NULL and NULL = 0 is not true. showFormedQuests also admits type
     * 3 and groups by header, returning one row per header id.
     */
    public static LinkedList<StepDrawerItem> getHeadersInTT(boolean noLinks, boolean showFormedQuests, String employeeId) {

        String withLinkQuestItem = "";
        if (noLinks) {
            withLinkQuestItem = " AND gh.withLinkQuestItem = 0 ";
        }

        String typeQuestion = " AND st.QuestType = 2 ";
        if (showFormedQuests) {
            // GROUP BY is carried in this string so that it lands after every WHERE condition and
            // before ORDER BY.
            typeQuestion = " AND (st.QuestType = 2 OR st.QuestType = 3) " + "GROUP BY st.QuestHeaderID";
        }

        String sql = "" + "SELECT st.StepID, st.StageID"
                + ", st.Name, gh.Name as QuestHeaderName,"
                + "        st.IsObligatory, st.visitTypesIds, st.SortID, "
                + "        st.QuestHeaderID, st.QuestType, st.Done "
                + "  FROM Steps st "
                + "LEFT JOIN QuestHeaders gh on gh.ID = st.QuestHeaderID "
                + "  WHERE StageID = 8 "
                + "AND st.questHeaderID IS NOT NULL AND st.questHeaderID != ''"
                + withLinkQuestItem + typeQuestion
                + " ORDER BY SortID";

        Db db = Db.getInstance();
        Cursor cursor = db.selectSQL(sql);
        LinkedList<StepDrawerItem> steps = new LinkedList<>();
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    int colStepId = cursor.getColumnIndex("StepID");
                    int colName = cursor.getColumnIndex("Name");
                    int colQuestHeaderID = cursor.getColumnIndex("QuestHeaderID");
                    int colQuestType = cursor.getColumnIndex("QuestType");
                    int colVisitTypeId = cursor.getColumnIndex("visitTypesIds");
                    // QuestHeaderName comes from the joined header row and is null when no header
                    // matches.
                    int colQuestHeaderName = cursor.getColumnIndex("QuestHeaderName");

                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        StepDrawerItem item = new StepDrawerItem();
                        item.setStepId(cursor.getString(colStepId));
                        item.setStepName(cursor.getString(colName));
                        final String visitTypesIds = cursor.getString(colVisitTypeId);
                        item.setQuestHeaderID(cursor.getString(colQuestHeaderID));
                        item.setQuestType(cursor.getInt(colQuestType));
                        item.setQuestHeaderName(cursor.getString(colQuestHeaderName));
                        item.setVisitType(parseVisitTypesIds(visitTypesIds));
                        steps.addLast(item);
                    }
                }
            } catch (Exception exception) {
                ErrorHandler.catchError(exception);
            } finally {
                cursor.close();
            }
        }

        LinkedList<StepDrawerItem> stepsToDo = new LinkedList<>();

        //Фильтруем шаги по visitTypeIds
        for (StepDrawerItem step : steps) {
            try {
                boolean shouldAdded = shouldAddStep(step, employeeId);
                if (shouldAdded) {
                    stepsToDo.add(step);
                }
            }  catch (Exception exception) {
                ErrorHandler.catchError(exception);
            }
        }


        return stepsToDo;
    }

    /**
     * With employeeId, only steps whose types include 1000 and that have quest items for that
     * employee at the point of sale pass. Without it, a current visit with non-empty types is
     * required, and the step's types must be empty or overlap them. For example, visit [5] and
     * step [5,7] with a count of 3 gives true, while step [7] gives false without a query.
     */
    private static boolean shouldAddStep(StepDrawerItem step, String employeeId) {
        String headerId = step.getQuestHeaderID();

        if (!TextUtils.isEmpty(employeeId)) {

            ArrayList<Integer> visitTypeIds = step.getVisitType();
            if (visitTypeIds.contains(1000)) {
                // если это опрос формирующий визит обучения, и нам нужно показать тольку такие опросы
                int count = QuestItems.getCountOfQuestByHeaderAndPointOfSale(headerId, RenbevioContext.getInstance()
                        .getCurrentPointOfSale(), employeeId);
                if (count != 0) {
                    return true;
                }
            }
        } else {

            Visits activeVisit = RenbevioContext.getInstance().getCurrentVisit();
            // With no current visit, or a visit without types, no step qualifies, even one with
            // empty types.
            if (activeVisit == null || activeVisit.getVisitTypeIds().isEmpty()) {
                return false;
            }

            ArrayList<Integer> mas = activeVisit.getVisitTypeIds();
            ArrayList<Integer> visitTypeIds = step.getVisitType();
            if (!visitTypeIds.isEmpty() && !CollectionUtils.containsAny(mas, visitTypeIds)) {
                return false;
            }

            int count = QuestItems.getCountOfQuestByHeaderAndPointOfSale(headerId, RenbevioContext.getInstance()
                    .getCurrentPointOfSale());
            if (count != 0) {
                return true;
            }
        }

        return false;
    }

    // строковый литерал SQL с экранированием кавычек
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    //парсим visitTypeIds - список ид типов визита
    private static ArrayList<Integer> parseVisitTypesIds(String mas) {
        ArrayList<Integer> visitTypeIds = new ArrayList<>();

        if (mas != null && !mas.isEmpty()) {
            try {
                JSONArray array = new JSONArray(mas);
                for (int i = 0; i < array.length(); ++i) {
                    visitTypeIds.add(array.getInt(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return visitTypeIds;
    }

    // <editor-fold defaultstate="collapsed" desc="Steps methods">

    private static LinkedList<StepDrawerItem> getAllQuestSteps() {
        String sql;
        Db db;
        Cursor cursor;
        LinkedList<StepDrawerItem> steps = new LinkedList<>();

        sql = ""
                + "SELECT * "
                + "FROM Steps "
                + "WHERE questHeaderID IS NOT NULL AND " +
                "questHeaderID != ''";

        db = Db.getInstance();
        cursor = db.selectSQL(sql);
        if (cursor != null) {
            try {
                if (cursor.getCount() > 0) {
                    int colStepId = cursor.getColumnIndex("StepID");
                    int colQuestHeaderID = cursor.getColumnIndex("QuestHeaderID");
                    int colQuestType = cursor.getColumnIndex("QuestType");

                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        StepDrawerItem item = new StepDrawerItem();
                        item.setStepId(cursor.getString(colStepId));
                        item.setQuestHeaderID(cursor.getString(colQuestHeaderID));
                        item.setQuestType(cursor.getInt(colQuestType));
                        steps.addLast(item);
                    }
                }
            } catch (Exception exception) {
                ErrorHandler.catchError(exception);
            } finally {
                cursor.close();
            }
        }

        return steps;
    }

    /**
     * For each quest step whose header has zero quest items, calls
     * QuestItems.deleteStepWithoutQuest with that header id. A header shared by several steps is
     * counted once per step. Any exception stops the loop and is only printed.
     */
    public static void deleteStepsWithoutQ() {
        try {
            LinkedList<StepDrawerItem> allQuestSteps = getAllQuestSteps();
            for (int i = 0; i < allQuestSteps.size(); i++) {
                String questHeaderID = allQuestSteps.get(i).getQuestHeaderID();
                int countOfQuestByHeader = QuestItems.getCountOfQuestByHeader(questHeaderID);
                if (countOfQuestByHeader == 0) {
                    QuestItems.deleteStepWithoutQuest(questHeaderID);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



    /**
     * Sets Done only on the row for the current step code in RenbevioContext, so the same step id
     * in another stage is not changed.
     */
    public static void markStepDone(String stepId) {
        String sql;
        sql = ""
                + "UPDATE Steps "
                + "SET Done = 1 "
                + "WHERE StepID = " + quote(stepId) + " AND "
                + "StageID = " + RenbevioContext.getInstance().getCodeOfSteps();

        try {
            Db.getInstance().execSQL(sql);
        } catch (Exception exception) {
            ErrorHandler.catchError("Exception", exception);
        }
    }

    /**
     * Mirror of markStepDone: clears Done for the step in the current step code only.
     */
    public static void markStepNotDone(String stepId) {
        String sql;
        sql = ""
                + "UPDATE Steps "
                + "SET Done = 0 "
                + "WHERE StepID = " + quote(stepId) + " AND "
                + "StageID = " + RenbevioContext.getInstance().getCodeOfSteps();

        try {
            Db.getInstance().execSQL(sql);
        } catch (Exception exception) {
            ErrorHandler.catchError("Exception", exception);
        }
    }

    /**
     * Uses the Db passed in rather than the singleton. Returns the StepID of an InProgress row in
     * StepsLogs, or null when there is none or any error occurs.
     */
    static String getInProgressStepByDb(Db db) {
        String sql;
        Cursor cursor;
        String stepIdInProgress = null;

        try {
            sql = ""
                    + "SELECT StepID "
                    + "FROM StepsLogs "
                    + "WHERE  InProgress = 1";

            cursor = db.selectSQL(sql);
            if (cursor != null) {
                try {
                    if (cursor.getCount() > 0) {
                        cursor.move(0);
                        stepIdInProgress = cursor.getString(cursor.getColumnIndex("StepID"));
                    }
                } catch (Exception exception) {
                    ErrorHandler.catchError("Exception", exception);
                } finally {
                    cursor.close();
                }
            }
        } catch (Exception exception) {
            ErrorHandler.catchError("Exception", exception);
        }

        return stepIdInProgress;
    }

    /**
     * Clears Done for every step of the given stage. initStepsByStageID will then report all of
     * them as not done.
     */
    public static void resetStepsByStage(int stageCode) {
        String sql;
        sql = ""
                + "UPDATE Steps "
                + "SET Done = 0 "
                + "WHERE "
                + "StageID = " + stageCode;

        try {
            Db.getInstance().execSQL(sql);
        } catch (Exception exception) {
            ErrorHandler.catchError("Exception", exception);
        }
    }

    /**
     * Returns true when Steps contains the row with this fixed step id. A null cursor leaves the
     * count at 0, giving false.
     */
    public static boolean ifConsistOrder() {

        boolean ifConsist;
        Db db;
        Cursor cursor;

        int count = 0;
        db = Db.getInstance();
        cursor = db.selectSQL("SELECT COUNT(*) FROM Steps WHERE StepID =  'CB8BE609-4D51-4344-A991-5D303482BB27'");

        if (cursor != null) {
            count = cursor.getInt(0);
            cursor.close();
        }
        ifConsist = count > 0;
        return ifConsist;
    }


    /**
     * Clears Done for all steps in all stages, unlike resetStepsByStage.
     */
    public static void resetAllSteps() {
        String sql;
        sql = ""
                + "UPDATE Steps "
                + "SET Done = 0";

        try {
            Db.getInstance().execSQL(sql);
        } catch (Exception exception) {
            ErrorHandler.catchError("Exception", exception);
        }
    }


    // </editor-fold>

}
