/*
 * Closes a completed full synchronization. It writes a success entry to the sync log, drops steps
 * without questions, moves the stage progress, and restarts the start activity before exiting the
 * current one. Everything runs inside one try, so a failure at any step skips the remaining ones
 * and goes to the error handler.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync;

import android.content.Intent;

import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLog;
import renbevio.app.com.renbevio.main.dialogs.ExitDialogs;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

public class FinishSyncLogic {

    public static void onFinishSync() {
        try {
            // Old log rows are pruned first. Then one row is added with result ok, the current SQL
            // timestamp, the app version name in the URL field and the full-get sync type.
            SyncLog.deleteOldRecords();
            SyncLog logSync = new SyncLog();
            logSync.setResult("ok");
            logSync.setSyncTime(Convert.getSqlDateTimeFromCalendar());
            logSync.setSyncUrl(DeviceInfoHelper.getVersionName());
            logSync.setSyncType(SyncTypes.SYNC_GET_ALL.getId());
            logSync.insertLogToDB();

            Steps.deleteStepsWithoutQ();

            Intent intent = new Intent(RenbevioContext.getInstance().getContext(), StartActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            // The user and the fromSync flag are put on the intent before the stage changes below.
            intent.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
            intent.putExtra("fromSync", true);

            // At step code 32, all stages and steps are reset and stage 2 is set in progress.
            // Otherwise the current stage is marked done and the next progress is 2 only for code
            // 1 with a pharma store employee, else 1: code 1 for a pharma employee gives 2, and
            // code 1 for anyone else gives 1.
            if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {

                Stages.resetStages();
                Steps.resetAllSteps();
                Stages.markStageProgress(2);
                RenbevioContext.getInstance().setPanelByStage();

            } else {
                Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
                RenbevioContext.getInstance().setPanelByStage();
                Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps() == 1 && LocalSettings.isUserStoreEmployeePharma() ? 2 : 1);
            }

            SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "sync_confirmed", true);

            // The held context is cast to StartActivity here and below, so this path needs that
            // activity as the current context; if it is not, the cast throws and the catch reports
            // it.
            RenbevioContext.getInstance().getContext().startActivity(intent);
            ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().shouldStop();

            ExitDialogs.onAppExit((StartActivity) RenbevioContext.getInstance().getContext());

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

    }
}
