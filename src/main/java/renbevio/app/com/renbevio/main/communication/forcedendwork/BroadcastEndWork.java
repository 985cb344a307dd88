/*
 * Handles the scheduled forced end of the working day. The receiver skips the run when no end time
 * is set, while Stages.isRouteOrVisit reports true, or in guide mode. It then fills in the shared
 * context, user, active visit and that visit's point of sale where they are missing. Depending on
 * the configured mode, it either discards the open visit or closes it with a reason after pruning
 * incomplete obligatory answers. It then moves the stage to code 32 and starts the upload, through
 * the load activity when the screen is on and an activity is in front, otherwise through a
 * foreground service whose failed starts reschedule the receiver through the alarm manager.
 */
package renbevio.app.com.renbevio.main.communication.forcedendwork;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import renbevio.app.com.renbevio.main.activities.distributing.QuestionFilter;
import renbevio.app.com.renbevio.main.activities.load.LoadActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivityViewModelHolder;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.PointsOfSale;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestAnswers;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestHeaders;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.QuestItems;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SalerRoutes;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.UserRenbevio;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits;
import renbevio.app.com.renbevio.main.businessLayer.q_items.QItemsLogicSQL;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncConditions;
import renbevio.app.com.renbevio.main.dataLayer.createScripts.ClearInfoInDB;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Constants;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;
import renbevio.app.com.renbevio.main.utils.Utils;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class BroadcastEndWork extends BroadcastReceiver {
    /**
     * Intent extra key. When true, the run skips the mode handling and the shortcut for an open
     * load activity, keeps the retry counter as it is, and does not record the last end-work time.
     */
    public static final String ONLY_UPLOAD_DATA = "only_upload_data";

    /**
     * Set in onReceive before any helper runs; startUpload, restartReceiver and onUploadFinished
     * all use it for shared storage and activity starts.
     */
    private Context mContext;


    @Override
    public void onReceive(final Context context, Intent intent) {

        // The first two guards return before anything is touched.
        if (TextUtils.isEmpty(LocalSettings.getTimeForcedEndWork())) return;
        if (Stages.isRouteOrVisit()) return;
        // Starting StartActivity from a receiver context needs NEW_TASK. The activity is created
        // only after onReceive returns, so the shared context is still null at the later check and
        // is filled with the application context there.
        if (RenbevioContext.getInstance().getContext() == null) {
            Intent intentStart = new Intent(context, StartActivity.class);
            intentStart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intentStart);
        }
        Log.d("RENBEVIO_endWorkHandler", "BroadcastEndWork onReceive " + Constants.DATE_TIME_FORMAT.format(new Date(System.currentTimeMillis())));
        //checking time prev and current endWork
        long timeEndWork = EndWorkHandler.calcAndTime();
        if (timeEndWork < 100 && timeEndWork < Calendar.getInstance().getTime().getTime()) {
            Log.e("RENBEVIO_endWorkHandler", "on start cancel timeEndWork " + Constants.DATE_TIME_FORMAT.format(new Date(timeEndWork)));
            return;
        }

        mContext = context;

        // Guide mode stops the run after the context was captured but before any stage or visit
        // change.
        if (new SharedStorageKt(App.getApp()).isGuideModeEnabled()) {
            return;
        }
        try {
            boolean onlyUploadData = false;
            if (intent != null && intent.getExtras().getBoolean(ONLY_UPLOAD_DATA)) {
                onlyUploadData = true;
            }
            // Each piece of shared state is filled only when missing, in the order context, user,
            // visit, point of sale, because the point of sale is looked up from the visit's point
            // id.
            if (RenbevioContext.getInstance().getContext() == null) {
                RenbevioContext.getInstance().setContext(context.getApplicationContext());
                NetworkURLs.initServerAddress(context.getApplicationContext());
                Log.d("RENBEVIO_endWorkHandler", "BroadcastEndWork onReceive init context");

            }
            if (RenbevioContext.getInstance().getUserRenbevio() == null) {
                RenbevioContext.getInstance().setUserRenbevio(UserRenbevio.getUserFromDb(context));
                Log.d("RENBEVIO_endWorkHandler", "BroadcastEndWork onReceive init user");
            }
            if (RenbevioContext.getInstance().getCurrentVisit() == null) {
                RenbevioContext.getInstance().setCurrent_visit(Visits.getActiveVisit());
                Log.d("RENBEVIO_endWorkHandler", "BroadcastEndWork onReceive init visit");
            }
            Visits visit = RenbevioContext.getInstance().getCurrentVisit();
            if (visit != null && RenbevioContext.getInstance().getCurrentPointOfSale() == null) {
                RenbevioContext.getInstance().setCurrentPointOfSale(PointsOfSale.getPointById(visit.getTtExtId()));
                Log.d("RENBEVIO_endWorkHandler", "BroadcastEndWork onReceive init PointOfSale");
            }
            // If the load activity is already open, a full run only marks the day finished and
            // resets the stages instead of starting another upload.
            if (RenbevioContext.getInstance().isLoadActivityOpen() && !onlyUploadData) {
                Log.d("RENBEVIO_endWorkHandler", "BroadcastEndWork onReceive activity load running or finish day");
                onUploadFinished();
                return;
            }
            if (!onlyUploadData) {
                // A full run restarts the retry counter used by startUpload; upload-only runs
                // leave it as it is.
                SharedStorage.setInteger(mContext, "trying_sync", 0);
                int forceEndWorkMode = LocalSettings.getModeForcedEndWork();
                // Only modes 0 and 1 are handled; any other value goes straight to the common
                // close-out below. Each case catches its own exceptions, so the close-out still
                // runs.
                switch (forceEndWorkMode) {
                    // Mode 0 drops the visit. When a visit exists at step code 8 its data is
                    // cleared; then stage 8 and its steps are reset, the step view returns to 0,
                    // and the route stage, or the prepare-route stage for a pharma store employee,
                    // is set in progress.
                    case 0:
                        try {

                            if (visit != null && RenbevioContext.getInstance().getCodeOfSteps() == 8) {
                                ClearInfoInDB.clearAllInfoAboutVisit(visit);
                            }
                            QuestAnswers.updateQiIDbyEquipmentAndNewCategories();
                            Stages.markStageNotDone(8);
                            Steps.resetStepsByStage(8);
                            RenbevioContext.getInstance().saveCurrentStepView(0);
                            if (LocalSettings.isUserStoreEmployeePharma()) {
                                RenbevioContext.getInstance().moveToPrepareRoute();
                            } else {
                                RenbevioContext.getInstance().moveToRouteStage();
                            }
                            Stages.markStageProgress(RenbevioContext.getInstance().getCodeOfSteps());
                            if (LocalSettings.isEnableTimers()) {
                                StartActivityViewModelHolder.cancelVisitTimers();
                            }
                        } catch (Exception e) {
                            Log.e("RENBEVIO_endWorkHandler", "BroadcastEndWork onReceive end_work_mode_0" + e.getMessage());
                        }
                        break;
                    // Mode 1 keeps the visit. Incomplete obligatory answers are removed first;
                    // then the visit is finished with the configured end reason and its point is
                    // marked visited, before stage 8 is reset and stage 32 is set in progress.
                    case 1:
                        try {
                            setAnswersOnForceFinish();
                            if (visit != null) {
                                visit.finishVisitWthReason(visit, LocalSettings.getVisitEndReason());
                                SalerRoutes.setTTVisited(RenbevioContext.getInstance().getCurrentVisit().getTtExtId());
                            }
                            if (LocalSettings.isEnableTimers()) {
                                StartActivityViewModelHolder.cancelVisitTimers();
                            }
                            Visits.setNonActive();
                            Stages.markStageNotDone(8);
                            Steps.resetStepsByStage(8);
                            RenbevioContext.getInstance().moveToRouteStage();
                            Stages.markStageProgress(32);
                            RenbevioContext.getInstance().setPanelByStage();
                        } catch (Exception e) {
                            Log.e("RENBEVIO_endWorkHandler", "BroadcastEndWork onReceive end_work_mode_1" + e.getMessage());
                        }
                        break;
                }
            }
            // Common close-out for each run that gets this far: no visit stays active, the current
            // stage is marked done, and the step code becomes 32 before the panel is updated.
            Visits.setNonActive();
            Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
            RenbevioContext.getInstance().setCodeOfSteps(32);
            Stages.markStageProgress(32);
            RenbevioContext.getInstance().setPanelByStage();
            // With the screen on and an activity in front, the upload runs in the load activity
            // with upload code 1, the end-work flag and the end-day sync condition. Otherwise it
            // runs headless through the foreground service.
            if (Utils.isScreenOn(App.getApp()) && App.getCurrentActivity() != null) {
                // Prefers the held StartActivity as the launch context and falls back to the
                // receiver context; NEW_TASK is set because the fallback is not an activity.
                Context cont = (RenbevioContext.getInstance().getContext() instanceof StartActivity) ? RenbevioContext.getInstance().getContext() : mContext;
                intent = new Intent(cont, LoadActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("load_activity_upload", 1);
                intent.putExtra("load_activity_upload_end_work", true);
                intent.putExtra("load_activity_sync_conditions", SyncConditions.SYNC_END_DAY.getId());
                cont.startActivity(intent);
                SharedStorage.setInteger(mContext, "trying_sync", 0);
            } else {
                try {
                    // The last end-work time is stored only for full runs. It is stored before the
                    // service start, so it is recorded even if that start fails.
                    if (!onlyUploadData)
                        SharedStorage.setLong(mContext, "last_time_end_work", System.currentTimeMillis());
                    startUpload();
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("RENBEVIO_endWorkHandler", "BroadcastEndWork onReceive offline ulpoad " + e.getMessage());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            Log.e("RENBEVIO_endWorkHandler", "BroadcastEndWork onReceive " + e.getMessage());
        }
    }

    /**
     * Starts SendForegroundService from the application context. From Android O on, it must go
     * through startForegroundService, which obliges the service to call startForeground soon
     * after. On failure the trying_sync counter is raised and the receiver is rescheduled while
     * the stored count is 4 or less: starting from 0, failures one to five each schedule a retry
     * and the sixth does not, until a full run resets the counter.
     */
    private void startUpload() {
        Log.d("RENBEVIO_endWorkHandler", "BroadcastEndWork onReceive startUpload");
        try {
            Intent service = new Intent(mContext.getApplicationContext(), SendForegroundService.class);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ContextCompat.startForegroundService(mContext.getApplicationContext(), service);
            } else {
                mContext.getApplicationContext().startService(service);
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Except sync", e);
            Log.e("RENBEVIO_endWorkHandler", e.getMessage());
            int trying = SharedStorage.getInteger(mContext, "trying_sync", 0);
            if (trying <= 4) {
                SharedStorage.setInteger(mContext, "trying_sync", trying + 1);
                Log.d("RENBEVIO_endWorkHandler", "BroadcastEndWork error call restart");
                restartReceiver();
            }
        }

    }

    /**
     * Cancels any alarm with the same pending intent first, so only one retry is pending, then
     * sets a one-shot wall-clock wake-up alarm.
     */
    private void restartReceiver() {
        try {
            AlarmManager alarmManager = (AlarmManager) mContext.getSystemService(Context.ALARM_SERVICE);
            PendingIntent pendingBroadcastSync = EndWorkHandler.getStartPendingIntent(mContext, true);
            alarmManager.cancel(pendingBroadcastSync);

            // retry in six hours
            long startAlarm = System.currentTimeMillis() + 21600000L;
            alarmManager.set(AlarmManager.RTC_WAKEUP, startAlarm, pendingBroadcastSync);
            Log.d("RENBEVIO_endWorkHandler", "BroadcastEndWork must restart handler " + Constants.DATE_TIME_FORMAT.format(new Date(startAlarm)));

        } catch (Exception ex) {
            Log.e("RENBEVIO_endWorkHandler", "BroadcastEndWork restartReceiver " + ex.getMessage());
        }
    }

    /**
     * Closes the day when a load activity is already running. It marks the day finished, resets
     * all stages and steps with stage 1 in progress, and clears the sync confirmation and the
     * retry counter. It then opens FakeActivity in a new task from the held StartActivity or the
     * receiver context.
     */
    private void onUploadFinished() {
        new SharedStorageKt(App.getApp()).saveDayFinished(true);
        Log.d("RENBEVIO_endWorkHandler", "BroadcastEndWork onReceive onUploadFinished");
        Stages.resetStages();
        Steps.resetAllSteps();
        Stages.markStageProgress(1);
        SharedStorage.setBoolean(mContext, "sync_confirmed", false);
        RenbevioContext.getInstance().setPanelByStage();
        SharedStorage.setInteger(mContext, "trying_sync", 0);
        Context cont = (RenbevioContext.getInstance().getContext() instanceof StartActivity) ? RenbevioContext.getInstance().getContext() : mContext;
        Intent fakeActivity = new Intent(cont, FakeActivity.class);
        fakeActivity.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        cont.startActivity(fakeActivity);

    }

    /**
     * For each question header at the current point, collects the obligatory items (flag 1) and
     * counts those with a non-empty answer or at least one photo. If any obligatory item lacks
     * such an answer, all obligatory answers of that header are deleted with their files. For
     * example, with three obligatory items and two answered, 3 > 2, so all three answers go,
     * including the two filled ones.
     */
    private void setAnswersOnForceFinish() {
        try {
            for (StepDrawerItem item : Steps.getHeadersInTT(false)) {
                QuestItems.QuestItemsList itm;

                String headerId = item.getQuestHeaderID();
                int headerType = QuestHeaders.getHeaderTypeID(headerId);
                // Header type 16 uses the equipment-aware item query; all other types use the SQL
                // item logic.
                if (headerType == 16) {

                    itm = QuestItems.getQuestItemsByCurrentTTorChannelEqip(headerId, null, QuestionFilter.NO_FILTER, false);

                } else {
                    itm = QItemsLogicSQL.questItemsByCurrentTTorChannel(headerId, null, false, false);
                }

                QuestItems.QuestItemsList obligatoryItems = new QuestItems.QuestItemsList();
                for (QuestItems items : itm) {
                    if (items.obligatoryFlag == 1) {
                        obligatoryItems.add(items);
                    }
                }
                int usefulAnswerCount = 0;
                int obligatoryItemsCount = obligatoryItems.size();

                for (QuestItems items : obligatoryItems) {
                    QuestAnswers answers;
                    answers = QuestAnswers.findAnswerByVisitAndQuest(items.iD);
                    // An answer with empty text still counts when photos are attached to it.
                    if (answers != null && (!answers.getAnswer().isEmpty() || Files.getCountOfPhotosByAnswerVisit(answers.getID()) > 0)) {
                        usefulAnswerCount++;
                    }
                }

                if (obligatoryItemsCount > usefulAnswerCount) {
                    for (QuestItems items : obligatoryItems) {
                        QuestAnswers answers;
                        answers = QuestAnswers.findAnswerByVisitAndQuest(items.iD);
                        if (answers != null) {
                            answers.deleteAnswerInDb();
                            List<String> files = Files.getFilesUrlByVisitQuestionID(items.iD, RenbevioContext.getInstance().getCurrentVisit().getId(), false);
                            for (String file : files) {
                                String fileName = null;
                                try {
                                    if (!TextUtils.isEmpty(file)) {
                                        // Only the part before the separator is used as the local
                                        // file path; any text after it is ignored.
                                        fileName = file.split("/%%%%%%/")[0];
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                if (!TextUtils.isEmpty(fileName)) {
                                    // The file's database row is removed only when the file was
                                    // deleted from disk, so a failed delete keeps the row.
                                    boolean deleted = new File(fileName).delete();
                                    if (deleted) {
                                        Files.deleteFileFromDbByUrl(fileName);
                                    }
                                }
                            }

                        }
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
