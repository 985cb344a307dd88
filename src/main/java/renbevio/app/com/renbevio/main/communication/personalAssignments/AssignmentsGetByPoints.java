/*
 * Requests personal assignments from the server for a set of sale points through the sync
 * activity, then reacts once to the sync-ready signal. Both public entry points build a list of
 * point external IDs and pass it to getObjectsAndInsertInDb. That method registers a one-shot
 * observer on the synchronization view model before it starts the request, so the result cannot
 * arrive unobserved. On success it schedules a steps refresh on the main thread, sets the tasks
 * progress dialog to 66 and ends the dialog. On failure it ends the dialog and shows an error
 * toast.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.personal_assignments.TasksActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.activity.SyncActivityClean;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;

public class AssignmentsGetByPoints {

    /**
     * Result codes for handleResultState: STEP_RECEIVE also shows a toast, while STEP_OK only ends
     * the dialog.
     */
    private static final int STEP_OK = 0;
    private static final int STEP_RECEIVE = 2;

    /**
     * Builds a single-element list, so only the current point of sale's external ID is requested.
     */
    public static void runGettingAssignmentsByCurrentPoint(final SyncActivityClean syncActivityL) {

        ArrayList<String> salerPointsList = new ArrayList<>();
        salerPointsList.add(RenbevioContext.getInstance().getCurrentPointOfSale().getExtID());
        getObjectsAndInsertInDb(salerPointsList, syncActivityL);
    }

    public static void runSendAndGetPAInAllPointsFromPush(final SyncActivityClean syncActivityL) {

        try {
            // LocalSettings.isEnablePaFromAllPoints() chooses which SalerRoutes ID list is
            // requested; if building the list throws, the exception is printed and no request is
            // made.
            getObjectsAndInsertInDb(LocalSettings.isEnablePaFromAllPoints() ? SalerRoutes.getAllPointsIds() : SalerRoutes.getAllPointsRouteIds(), syncActivityL);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void getObjectsAndInsertInDb(final ArrayList<String> salerPointsList, final SyncActivityClean syncActivityL) {

        try {
            // reobserveData runs before observeOnce so the observer attaches to fresh data, and
            // the request below is started only after the observer exists.
            syncActivityL.getSynchronizationViewModel().reobserveData();
            // Handles a single sync-ready result; info.isOk() chooses between the success path and
            // STEP_RECEIVE.
            syncActivityL.getSynchronizationViewModel().observeOnce(syncActivityL.getSynchronizationViewModel().getOnSyncReady(), info -> {
                if (info.isOk()) {
                    try {
                        Handler handler = new Handler(Looper.getMainLooper());
                        // Refresh the steps list on the main thread after a short delay (100 ms)
                        Runnable runnable = () -> {
                            refreshStepsFragment();
                        };
                        handler.postDelayed(runnable, 100);
                        // Progress and result handling run right away rather than waiting for the
                        // posted refresh, so the dialog shows 66 just before it is ended and the
                        // refresh runs after both.
                        showAndPublishProgress(66);
                        handleResultState(AssignmentsGetByPoints.STEP_OK);
                    } catch (Exception ex) {
                        ex.printStackTrace();
                        handleResultState(AssignmentsGetByPoints.STEP_RECEIVE);
                    }
                } else handleResultState(AssignmentsGetByPoints.STEP_RECEIVE);
            });
            // Starts the request; its outcome reaches the observer registered above.
            syncActivityL.getPersonalAssignmentsByPoints(false, EncryptedPreferences.INSTANCE.getNetworkToken(), salerPointsList);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Refreshes only when both the steps fragment and its adapter exist, so a screen that is
     * closed or not yet built is skipped.
     */
    private static void refreshStepsFragment() {
        try {
            if(RenbevioContext.getInstance().getStepsFragment() != null && RenbevioContext.getInstance().getStepsFragment().getAdapter() != null) {
                RenbevioContext.getInstance().getStepsFragment().refreshSteps();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Touches the dialog only when the foreground activity is a TasksActivity that is not
     * finishing; in every other case it does nothing.
     */
    private static void showAndPublishProgress(int progressVal) {
        try {
            if (App.getCurrentActivity() instanceof TasksActivity) {
                TasksActivity tasksActivity = (TasksActivity) App.getCurrentActivity();
                if (!tasksActivity.isFinishing()) {
                    tasksActivity.getProgressDialogTasks().setProgress(progressVal);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Has no try/catch of its own, so an exception reaches the caller; in the success path that
     * moves control to the STEP_RECEIVE branch.
     */
    private static void dismissTaskDialog() {
        if (App.getCurrentActivity() instanceof TasksActivity) {
            TasksActivity tasksActivity = (TasksActivity) App.getCurrentActivity();
            if (!tasksActivity.isFinishing()) {
                tasksActivity.finishDialogFromPush();
            }
        }
    }

    /**
     * Ends the dialog first in every case; STEP_RECEIVE then shows a long toast with the
     * receive-error string, and any other state shows nothing.
     */
    private static void handleResultState(int state) {
        dismissTaskDialog();
        switch (state) {
            case STEP_RECEIVE:
                Toast.makeText(App.getCurrentActivity(), RenbevioContext.getInstance().getContext().getString(R.string.error_task_recive), Toast.LENGTH_LONG).show();
                break;
        }

    }
}
