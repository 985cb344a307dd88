/*
 * Switches guide mode on or off for the hosting activity, using confirmation dialogs and the mode
 * flag kept in that activity's sharedStorage. Enabling runs a chain of checks, each shown as a
 * dialog that can stop the chain. If unsent data exists, the user must confirm, the network must
 * be up and the step code must not be 8, and then LoadActivity is started for upload. With no
 * unsent data, the flag is set at once and onEnable is called. Disabling deletes guide data,
 * clears the flag and calls onDisable. The static helpers empty a fixed set of tables and reset
 * guide visits, stages and steps at the end of a guide day.
 */
package renbevio.app.com.renbevio.main.guide;

import android.content.Intent;

import com.afollestad.materialdialogs.MaterialDialog;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.RenbevioActivity;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRouteGuideVisits;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.NotSendDataChecker;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

public class GuideModeHandler {
    private static final String TABLE_PERSONAL_ASSIGNMENTS = "PersonalAssignments";
    private static final String TABLE_FILES_PA = "FilesPA";
    private static final String TABLE_FAKE_EVENT = "FakeEvent";
    private static final String TABLE_VISITS = "Visits";
    private static final String TABLE_CONSTANTS = "Contacts";
    private static final String TABLE_LAST_ANSWERS = "LastAnswers";
    private static final String TABLE_ORDER_HEADERS = "OrderHeaders";
    private static final String TABLE_ORDER_ITEMS = "OrderItems";
    private static final String TABLE_QUEST_ANSWERS = "QuestAnswers";
    private static final String TABLE_FILES = "Files";
    private static final String TABLE_STEPS_LOGS = "StepsLogs";
    private static final String TABLE_REMNANT_DOCUMENTS = "RemnantDocuments";
    private static final String TABLE_RETURN_DOCUMENTS = "ReturnDocuments";
    private static final String TABLE_PAYMENTS = "Payments";
    private static final String TABLE_GPS_BACKGROUND_LOGS = "GPSBackgroundLogs";
    /**
     * deleteGuideData deletes from these tables in array order. Every table is emptied fully
     * except PersonalAssignments, which keeps its rows whose sent is not '0'. TABLE_CONSTANTS
     * names the Contacts table.
     */
    static String[] tablesToRemove = {TABLE_PERSONAL_ASSIGNMENTS, TABLE_FILES_PA, TABLE_FAKE_EVENT, TABLE_VISITS, TABLE_CONSTANTS, TABLE_LAST_ANSWERS, TABLE_ORDER_HEADERS, TABLE_ORDER_ITEMS, TABLE_QUEST_ANSWERS, TABLE_FILES, TABLE_STEPS_LOGS, TABLE_REMNANT_DOCUMENTS, TABLE_GPS_BACKGROUND_LOGS, TABLE_RETURN_DOCUMENTS, TABLE_PAYMENTS};

    /**
     * Called only after the flag in sharedStorage has been changed, so the receiver sees the new
     * state.
     */
    private final GuideModeStatusCallBack guideModeStatusCallBack;
    private final RenbevioActivity renbevioActivity;

    public GuideModeHandler(RenbevioActivity renbevioActivity, GuideModeStatusCallBack guideModeStatusCallBack) {
        this.renbevioActivity = renbevioActivity;
        this.guideModeStatusCallBack = guideModeStatusCallBack;
    }

    /**
     * Only chooses which confirmation dialog to show; nothing changes until the user presses the
     * positive button.
     */
    public void handleByStatus() {
        if (renbevioActivity.sharedStorage.isGuideModeEnabled()) {
            disableGuideMode();
        } else {
            enableGuideMode();
        }
    }

    private void enableGuideMode() {
        new MaterialDialog.Builder(renbevioActivity)
                .title(renbevioActivity.getString(R.string.dialog_guide_mode_enable_title))
                .content(renbevioActivity.getString(R.string.dialog_guide_mode_enable_content))
                .positiveText(renbevioActivity.getString(R.string.dialog_base_go))
                .negativeText(renbevioActivity.getString(R.string.dialog_base_cancel))
                .onPositive((dialog, which) -> {
                    // The next step may open another dialog, which appears even though this one is
                    // dismissed right after.
                    enableStepCheckWorkData();
                    dialog.dismiss();
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }


    /**
     * Ends a guide day: it clears the visit if needed, deletes guide data, resets stages and
     * steps, marks sync_confirmed and reopens StartActivity. Any exception, including one from the
     * StartActivity cast, skips the remaining steps and is only printed, so the activity is not
     * restarted.
     */
    public static void setDayOnGuideModeDisable(RenbevioActivity renbevioActivity) {
        try {

            // Step code 8 is the same value that enableStepCheckVisit refuses to proceed on; the
            // current visit's info is deleted before the guide tables are wiped.
            if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                ((StartActivity) RenbevioContext.getInstance().getContext()).deleteInfoByVisit();
            }

            // deleteGuideData catches its own exceptions, so the stage and step resets still run
            // if a delete fails.
            deleteGuideData();

            Stages.resetStages();
            Steps.resetAllSteps();

            SharedStorage.setBoolean(App.getApp(), "sync_confirmed", true);

            Intent intent = new Intent(App.getCurrentActivity(), StartActivity.class);
            // CLEAR_TOP removes any activities above an existing StartActivity in the task;
            // finish() then closes the caller.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            renbevioActivity.startActivity(intent);
            renbevioActivity.finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any failing statement stops the remaining deletes and the visit reset; the exception is only
     * printed.
     */
    public static void deleteGuideData() {
        try {
            for (String table : tablesToRemove) {
                if (table.equals(TABLE_PERSONAL_ASSIGNMENTS)) {
                    Db.getInstance().execSQL("DELETE FROM " + table + " WHERE sent = '0'");
                } else {
                    Db.getInstance().execSQL("DELETE FROM " + table);
                }
            }
            // Each visit's point must be marked not visited before clearTable, because clearTable
            // empties the list this loop reads.
            for (SalerRouteGuideVisits visit : SalerRouteGuideVisits.getAllVisits()) {
                SalerRoutes.setTTNotVisited(visit.getTTExtID());
            }
            SalerRouteGuideVisits.clearTable();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Unlike setDayOnGuideModeDisable, this path does not reset stages or steps and does not
     * restart the activity.
     */
    private void disableGuideMode() {
        new MaterialDialog.Builder(renbevioActivity)
                .title(renbevioActivity.getString(R.string.dialog_guide_mode_disable_title))
                .content(renbevioActivity.getString(R.string.dialog_guide_mode_disable_content))
                .positiveText(renbevioActivity.getString(R.string.guide_mode_exit))
                .negativeText(renbevioActivity.getString(R.string.guide_mode_cancel))
                .onPositive((dialog, which) -> {
                    deleteGuideData();
                    // Cleared after the delete so that onDisable runs only once the data is gone
                    // and the flag is off.
                    renbevioActivity.sharedStorage.setGuideMode(false);
                    dialog.dismiss();
                    guideModeStatusCallBack.onDisable();
                })
                .onNegative((dialog, which) -> {
                    dialog.dismiss();
                })
                .show();
    }

    /**
     * With unsent data, the user must confirm and the chain goes on to the network check and
     * upload; the guide flag is not set on that path here. Without unsent data, guide mode turns
     * on at once with no upload.
     */
    private void enableStepCheckWorkData() {
        if (NotSendDataChecker.checkNotSendData()) {
            new MaterialDialog.Builder(renbevioActivity)
                    .title(renbevioActivity.getString(R.string.sync_attent))
                    .content(renbevioActivity.getString(R.string.guide_mode_old_data_attention))
                    .positiveText(renbevioActivity.getString(R.string.dialog_base_ok))
                    .negativeText(renbevioActivity.getString(R.string.dialog_base_cancel))
                    .onPositive((dialog, which) -> {
                        enableStepCheckOnline();
                        dialog.dismiss();
                    })
                    .onNegative((dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            renbevioActivity.sharedStorage.setGuideMode(true);
            guideModeStatusCallBack.onEnable();
        }
    }

    private void enableStepCheckOnline() {
        // Without a network, only an OK dialog is shown and the chain stops there.
        if (!NetworkUtilsKt.isNetworkAvailable(renbevioActivity)) {
            new MaterialDialog.Builder(renbevioActivity)
                    .title(renbevioActivity.getString(R.string.sync_error_sent))
                    .content(renbevioActivity.getString(R.string.no_internet_connection))
                    .positiveText(renbevioActivity.getString(R.string.dialog_base_ok))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            enableStepCheckVisit();
        }
    }

    private void enableStepCheckVisit() {
        // Step code 8 blocks enabling: the user gets the need_close_visit message and must retry
        // after closing the visit.
        if (RenbevioContext.getInstance().getCodeOfSteps() == 8) {
            new MaterialDialog.Builder(renbevioActivity)
                    .title(renbevioActivity.getString(R.string.sync_attent))
                    .content(renbevioActivity.getString(R.string.need_close_visit))
                    .positiveText(renbevioActivity.getString(R.string.dialog_base_ok))
                    .onPositive((dialog, which) -> dialog.dismiss())
                    .show();
        } else {
            enableStepSendData();
        }
    }

    private void enableStepSendData() {
        // Extra load_activity_upload = 2 and request code 999 tell the caller's result handling
        // this came from guide mode; the result is handled outside this class.
        Intent intent = new Intent(renbevioActivity, LoadActivity.class);
        intent.putExtra("load_activity_upload", 2);
        renbevioActivity.startActivityForResult(intent, 999);
    }

    /**
     * onEnable is called only on the no-unsent-data path; onDisable is called after data deletion
     * and flag reset.
     */
    public interface GuideModeStatusCallBack {
        void onEnable();

        void onDisable();
    }
}
