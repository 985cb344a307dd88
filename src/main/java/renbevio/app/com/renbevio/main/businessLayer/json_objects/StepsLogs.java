/*
 * Writes step timing rows through the Db singleton. Every start goes through the private
 * startLogStep, which first closes all running rows and then inserts a new one, so at most one row
 * is in progress at a time. Finishing sets EndDate and clears InProgress. ifDoneQh reads the
 * separate Steps table instead.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.adapters.StagesHelper;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * When each step of a visit was started and finished, kept in the StepsLogs table (ID, VisitID,
 * StepID, BeginDate, EndDate, InProgress, Sent) and sent with the visit.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StepsLogs {

    /**
     * Starts the step in the current visit; a step still running is finished first.
     */
    public static void startLogStep(String stepId) {
        // Uses the visit held by RenbevioContext; the fake-order start passes its own visit id
        // instead.
        startLogStep(RenbevioContext.getInstance().getCurrentVisit().getId(), stepId);
    }

    public static void finishLogStep(String stepId) {
        // Closes only the running row of this step in the current visit; with nothing running, no
        // rows change.
        Db.getInstance().execSQL("UPDATE StepsLogs SET EndDate = ?, InProgress = 0 WHERE StepID = ? AND VisitID = ? AND InProgress = 1",
                new Object[]{Convert.getSqlDateTimeFromCalendar(), stepId, RenbevioContext.getInstance().getCurrentVisit().getId()});
    }

    /**
     * Finishes every step still running.
     */
    public static void finishAllSteps() {
        // Not limited to one visit: running rows of every visit are closed.
        Db.getInstance().execSQL("UPDATE StepsLogs SET EndDate = ?, InProgress = 0 WHERE InProgress = 1",
                new Object[]{Convert.getSqlDateTimeFromCalendar()});
    }

    /**
     * Starts the order step of an order made without a visit (visitId is its temporary visit).
     */
    public static void startLogStepFakeOrder(String visitId) {
        startLogStep(visitId, StagesHelper.STEP_ORDER);
    }

    public static void finishFakeOrderStep(String visitId) {
        Db.getInstance().execSQL("UPDATE StepsLogs SET EndDate = ?, InProgress = 0 WHERE StepID = ? AND VisitID = ? AND InProgress = 1",
                new Object[]{Convert.getSqlDateTimeFromCalendar(), StagesHelper.STEP_ORDER, visitId});
    }

    /**
     * True when every questionnaire step of the current stage is done.
     */
    public static boolean ifDoneQh() {
        int notDone = 0;
        // StageID is compared with the stage code from RenbevioContext, turned into a string. A
        // step counts only when it names a questionnaire and Done is 0.
        Cursor cursor = Db.getInstance().selectSQL(
                "SELECT COUNT(*) FROM Steps WHERE StageID = ? AND QuestHeaderID IS NOT NULL AND QuestHeaderID != '' AND Done = 0",
                new String[]{String.valueOf(RenbevioContext.getInstance().getCodeOfSteps())});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                notDone = cursor.getInt(0);
            }
            cursor.close();
        }
        // A null cursor leaves notDone at 0, so the method then answers true.
        return notDone == 0;
    }

    private static void startLogStep(String visitId, String stepId) {
        // Closing every running row first keeps a single step in progress. For example, starting
        // the order step while a questionnaire step runs ends that step first.
        finishAllSteps();
        // Each start gets a fresh random id; EndDate starts as NULL and Sent as 0.
        Db.getInstance().execSQL("INSERT INTO StepsLogs (ID, VisitID, StepID, BeginDate, EndDate, InProgress, Sent) VALUES (?, ?, ?, ?, NULL, 1, 0)",
                new Object[]{UUID.randomUUID().toString(), visitId, stepId, Convert.getSqlDateTimeFromCalendar()});
    }

    public static class StepsLogsList extends ArrayList<StepsLogs> {}
}
