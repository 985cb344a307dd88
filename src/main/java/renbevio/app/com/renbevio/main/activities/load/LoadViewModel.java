/*
 * ViewModel for the load screen that drives a sync run and reports its progress to the UI. A run
 * goes through sync (which refreshes the network token by logging in again when it has expired),
 * then startSyncPrepare, and then either an upload to blob storage or startSync, which starts a
 * SynchronizeLogicTask. Progress and errors come back as sticky EventBus events, and
 * onLoadReceived forwards them into resultSync. On an error it also cancels every running task.
 * The task fields and sendType/receiveType are shared by all of these methods. Most follow-up
 * actions, such as restart, file download or continuing the load, assume that the matching task
 * was started first.
 */
package renbevio.app.com.renbevio.main.activities.load;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.fragments.DashboardFragment;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Stages;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Steps;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportResponse;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsRepository;
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository;
import renbevio.app.com.renbevio.main.clean.domain.usecase.reportstatus.SyncReportStatusUseCase;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.FilesDownloader;
import renbevio.app.com.renbevio.main.communication.NotSendDataChecker;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.apk_sync.FinishSyncLogic;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes;
import renbevio.app.com.renbevio.main.communication.apk_sync.SynchronizeLogicTask;
import renbevio.app.com.renbevio.main.communication.login_logic.UserLoginLogic;
import renbevio.app.com.renbevio.main.communication.sync_blob_file.TaskSendToBlob;
import renbevio.app.com.renbevio.main.dialogs.ExitDialogs;
import renbevio.app.com.renbevio.main.model.LoadEventHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoadViewModel extends LoadViewModelClean {
    /**
     * Set only by startLoadFile. cancelLoadFile stops it but leaves the reference in place.
     */
    private FilesDownloader filesDownloader;
    /**
     * Counts the starts of a synchronize task, whether from startSynchronizeLogicTask or from
     * incrementClick. Nothing in this class ever resets it.
     */
    private int numberOfSyncAttempts = 0;
    private SynchronizeLogicTask synchronizeLogicTask;
    private TaskSendToBlob taskSendToBlob;
    /**
     * Sync type ids from the last startSync call. A positive receiveType tells
     * restartSynchronization and setCheckRemainsStage to use the synchronize task's own blob
     * sender instead of the standalone taskSendToBlob.
     */
    private int sendType = 0, receiveType = 0;

    public LoadViewModel(SyncReportStatusUseCase syncReportStatusUseCase, PointsOfSaleRepository repoLocalPointsOfSale, PlanogramsRepository repoLocalPlanograms) {
        super(syncReportStatusUseCase, repoLocalPointsOfSale, repoLocalPlanograms);

        // Registration is needed for onLoadReceived, and onCleared undoes it. Because the
        // subscription is sticky, the last LoadEventHandler posted before this point is delivered
        // right away, even if it belongs to an earlier run.
        EventBus.getDefault().register(this);
    }

    private final MutableLiveData<LoadEventHandler> resultSync = new MutableLiveData<>();

    public LiveData<LoadEventHandler> getResultSync() {
        return resultSync;
    }

    public int getNumberOfSyncAttempts() {
        return numberOfSyncAttempts;
    }
    public void incrementClick() {
        numberOfSyncAttempts++;
    }

    /**
     * Runs on the main thread. Error events posted by the login callback in sync arrive here as
     * well.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onLoadReceived(LoadEventHandler loadEventHandler) {
        // postValue is used, so observers see the event on a later main-loop pass rather than
        // during this call.
        resultSync.postValue(loadEventHandler);
        if (loadEventHandler.getTypeResult() == LoadEventHandler.LOAD_ERROR) {
            try {
                // Each cancel step is wrapped on its own, and the block as a whole is guarded too,
                // so a failure still leaves this handler without crashing the event delivery.
                cancelLoad();
                cancelLoadFile();
                cancelUpLoad();
                if (filesDownloader != null)
                    filesDownloader.cancelLoad();
                if (synchronizeLogicTask != null)
                    synchronizeLogicTask = null;
                // Resetting both types here clears the types of the previous run.
                clearSyncTypes();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void syncWorkReport(boolean startReport) {
        // Resets the report result to a fresh WorkReportResponse(0) before the request starts.
        // setValue must be called on the main thread.
        getWorkReportResult().setValue(new WorkReportResponse(0));
        String url;
        if (startReport)
            url = ServiceSearcherForURL.getReportStatusURL();
        else
            url = ServiceSearcherForURL.getAfterReportURL();

        // The endpoint depends on startReport: the report status URL when starting a report, the
        // after-report URL otherwise. The request uses the stored network token.
        syncReportStatus(EncryptedPreferences.INSTANCE.getNetworkToken(), url, startReport);
    }
    /**
     * When isTokenExpired is false, the flow goes straight to startSyncPrepare. Otherwise it logs
     * in again with the stored login and password and continues only when that login succeeds.
     */
    public void sync(boolean isHardLoading, boolean isTokenExpired, int codeOfSteps) {
        if (isTokenExpired) {
            new SharedStorageKt(App.getApp());
            UserLoginLogic userLoginLogic = new UserLoginLogic(App.getApp(), new UserLoginLogic.CallBackListener() {
                @Override
                public void onSuccess(String networkToken) {
                    startSyncPrepare(isHardLoading, codeOfSteps);
                }

                @Override
                public void onError(String title) {
                    // A login failure becomes a sticky LOAD_ERROR event with zero percentage.
                    // onLoadReceived receives it and cancels any running tasks.
                    EventBus.getDefault().postSticky(LoadEventHandler.builder()
                            .typeResult(LoadEventHandler.LOAD_ERROR)
                            .percentage(0)
                            .title(App.getApp().getString(R.string.sync_error_sent))
                            .message(title)
                            .build());
                }
            });
            UserLoginLogic userLoginLogicTask = userLoginLogic;
            userLoginLogicTask.execute(EncryptedPreferences.INSTANCE.getLogin(),
                    EncryptedPreferences.INSTANCE.getPassword());
        } else {
            startSyncPrepare(isHardLoading, codeOfSteps);
        }
    }
    public void startSyncPrepare(boolean isHardLoading, int codeOfSteps) {
        // The run starts only when no synchronize task exists or the existing one is cancelled, so
        // a repeated tap during a run does nothing. The branch test reads the step code from
        // RenbevioContext, while the codeOfSteps argument is only passed on.
        if (synchronizeLogicTask == null || synchronizeLogicTask.isCancelled()) {
            if (RenbevioContext.getInstance().getCodeOfSteps() != 1 && !isHardLoading) {
                /*при старте на АиП сначала отсылаем файлы в блоб*/
                int typeOfSync = SyncTypes.SYNC_SEND_ALL.getId();
                // The current context is cast to StartActivity, so this path needs StartActivity
                // to be the context held by RenbevioContext.
                taskSendToBlob = new TaskSendToBlob((StartActivity) RenbevioContext.getInstance().getContext(), true, false, codeOfSteps);
                taskSendToBlob.startSynchronizeLogicTaskSendToBlob(typeOfSync);
            } else startSync(codeOfSteps);
        }
    }
    public void startSync(int codeOfSteps) {
        try {
            // When there is no network, the error goes straight to resultSync and not through
            // EventBus. In that case the cancel logic in onLoadReceived does not run.
            if (NetworkUtilsKt.isNetworkAvailable(RenbevioContext.getInstance().getContext())) {
                // When unsent data exists, a combined send-and-receive run is started. Otherwise
                // only the receive part is requested.
                if (NotSendDataChecker.checkNotSendData()) {
                    sendType = SyncTypes.SYNC_SEND_ALL.getId();
                    receiveType = SyncTypes.SYNC_GET_ALL.getId();
                    startSynchronizeLogicTask(sendType, receiveType, codeOfSteps);
                } else {
                    // Only the receive part is requested: sendType returns to zero and
                    // receiveType is assigned, not added to.
                    sendType = 0;
                    receiveType = SyncTypes.SYNC_GET_ALL.getId();
                    startSynchronizeLogicTask(sendType, receiveType, codeOfSteps);
                }
            } else {
                resultSync.postValue(LoadEventHandler.builder()
                        .typeResult(LoadEventHandler.LOAD_ERROR)
                        .title(App.getCurrentActivity().getString(R.string.sync_error_sent))
                        .message(App.getCurrentActivity().getString(R.string.no_internet_connection))
                        .build());
            }
        } catch (Exception e) {
            // Any exception from the checks or from the task start is shown as a receive error.
            // The exception object is attached to the event.
            resultSync.postValue(LoadEventHandler.builder()
                    .typeResult(LoadEventHandler.LOAD_ERROR)
                    .title(App.getCurrentActivity().getString(R.string.sync_error_sent))
                    .message(App.getCurrentActivity().getString(R.string.sync_error_receive_m))
                    .exception(e)
                    .build());
        }
    }
    /**
     * Exactly one of the two senders is expected to exist. It is the synchronize task's sender
     * after startSync, and the standalone upload task after the blob-first path in
     * startSyncPrepare.
     */
    public void restartSynchronization() {
        if (receiveType > 0)
            synchronizeLogicTask.taskSendToBlob.restartSendAllVisits();
        else taskSendToBlob.restartSendAllVisits();
    }
    public void setCheckRemainsStage() {
        if (receiveType > 0)
            synchronizeLogicTask.taskSendToBlob.setCheckRemainsStage();
        else taskSendToBlob.setCheckRemainsStage();
    }
    /**
     * Requires a started synchronize task. When there is none, the resulting exception is caught
     * here and filesDownloader keeps its old value.
     */
    public void startLoadFile() {
        try {
            filesDownloader = synchronizeLogicTask.startLoadDocuments();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Requires a started synchronize task, because there is no null check here.
     */
    public void continueLoadPointsOrFiles() {
        synchronizeLogicTask.continueLoadPointsOrFiles();
    }
    /**
     * The task is told about the cancel press first and then cancelled with interruption. Setting
     * the field to null afterwards lets startSyncPrepare start a new run. If either call throws,
     * the field keeps the old task.
     */
    public void cancelLoad() {
        if (synchronizeLogicTask != null) {
            try {
                synchronizeLogicTask.pressCancelLoad();
                synchronizeLogicTask.cancel(true);
                synchronizeLogicTask = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Same as cancelUpLoadByDialog except for the notification sent to the upload task. Both clear
     * the field so a later call does nothing.
     */
    public void cancelUpLoad() {
        if (taskSendToBlob != null) {
            try {
                taskSendToBlob.onCancelPressLoad();
                taskSendToBlob = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void cancelUpLoadByDialog() {
        if (taskSendToBlob != null) {
            try {
                taskSendToBlob.onCancelByDialogs();
                taskSendToBlob = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    public void cancelLoadFile() {
        if (filesDownloader != null) {
            try {
                filesDownloader.cancelLoad();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Does the same as onPressFinishLoad.
     */
    public void finishLoadPress() {
        FinishSyncLogic.onFinishSync();
    }
    private void startSynchronizeLogicTask(int sendType, int receiveType, int codeOfSteps) {
        incrementClick();
        try {
            // The sender is built inside this task. restartSynchronization reaches it through the
            // task's taskSendToBlob field.
            synchronizeLogicTask = new SynchronizeLogicTask((StartActivity) RenbevioContext.getInstance().getContext(), true, codeOfSteps);
            // The two ids are combined with bitwise OR. With sendType 0, the value passed on is
            // just receiveType, so only receiving is requested.
            synchronizeLogicTask.startSynchronizationTask(sendType | receiveType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onCleared() {
        super.onCleared();
        // Undoes the registration made in the constructor, so EventBus no longer holds this
        // ViewModel after it is cleared.
        EventBus.getDefault().unregister(this);
    }
    public void onPressFinishLoad() {
        FinishSyncLogic.onFinishSync();
    }
    /**
     * Relaunches StartActivity on a cleared task, carrying the current user. The stages are reset,
     * stage 2 is marked in progress, and the panel is set from that stage before the activity
     * starts. After that the current StartActivity exits.
     */
    public void onPressGoOfflinePharma() {
        Intent intent = new Intent(RenbevioContext.getInstance().getContext(), StartActivity.class);
        final int ACTIVITY_FLAG_MASK = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
        intent.addFlags(ACTIVITY_FLAG_MASK);
        intent.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
        Stages.resetStages();
        Steps.resetAllSteps();
        Stages.markStageProgress(2);
        RenbevioContext.getInstance().setPanelByStage();
        RenbevioContext.getInstance().getContext().startActivity(intent);
        // exit program finishes the entire activity
        ExitDialogs.onAppExit((StartActivity) RenbevioContext.getInstance().getContext());
    }
    /**
     * When an upload task exists, that task handles the finish press. Otherwise the dashboard
     * replaces the container content directly. commitAllowingStateLoss lets the swap go ahead even
     * after the activity state has been saved.
     */
    public void onPressFinishUpLoad() {
        if (taskSendToBlob != null) {
            try {
                taskSendToBlob.onPressFinishLoad();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else
            RenbevioContext
                    .getRenbevioFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container_body, new DashboardFragment(), "FRAGMENT_DASHBOARD")
                    .commitAllowingStateLoss();
    }
    /**
     * Leaves loading without syncing and restarts StartActivity. Step code 32 resets all stages to
     * stage 2. Any other code marks its own stage done and sets the next progress stage. For
     * example, code 1 for a pharma store employee marks stage 1 done and stage 2 in progress,
     * while code 3 marks stage 3 done and stage 1 in progress.
     */
    public void skipLoad() {
        try {
            Intent intent = new Intent(RenbevioContext.getInstance().getContext(), StartActivity.class);
            final int ACTIVITY_FLAG_MASK = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK;
            intent.addFlags(ACTIVITY_FLAG_MASK);
            intent.putExtra("userRenbevio", RenbevioContext.getInstance().getUserRenbevio());
            if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
                Stages.resetStages();
                Steps.resetAllSteps();
                Stages.markStageProgress(2);
                RenbevioContext.getInstance().setPanelByStage();
            } else {
                Stages.markStageDone(RenbevioContext.getInstance().getCodeOfSteps());
                RenbevioContext.getInstance().setPanelByStage();
                int x = RenbevioContext.getInstance().getCodeOfSteps() == 1 && LocalSettings.isUserStoreEmployeePharma() ? 2 : 1;
                Stages.markStageProgress(x);
            }

            // Sets the "sync_confirmed" flag before the restart, so the flag is already stored
            // when the new activity starts.
            SharedStorage.setBoolean(RenbevioContext.getInstance().getContext(), "sync_confirmed", true);
            RenbevioContext.getInstance().getContext().startActivity(intent);
            ((StartActivity) RenbevioContext.getInstance().getContext()).getSpiceManager().shouldStop();
            // exit program finishes the entire activity
            ExitDialogs.onAppExit((StartActivity) RenbevioContext.getInstance().getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Like the fallback branch of onPressFinishUpLoad, but it checks for a missing fragment
     * manager and catches failures of the transaction.
     */
    public void onLocalPressFinishUpLoad() {
        try {
            if (RenbevioContext.getRenbevioFragmentManager() != null)
                RenbevioContext
                        .getRenbevioFragmentManager()
                        .beginTransaction()
                        .replace(R.id.container_body, new DashboardFragment(), "FRAGMENT_DASHBOARD")
                        .commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * This method and the next one both need a started synchronize task, because neither has a
     * null check.
     */
    public void downloadNeuralFiles() {
        synchronizeLogicTask.downloadNeuralFiles();
    }
    public void cancelDownloadNeuralFiles() {
        synchronizeLogicTask.cancelDownloadNeuralFiles();
    }
    /**
     * Setting both types back to zero makes restartSynchronization and setCheckRemainsStage use
     * the standalone taskSendToBlob.
     */
    private void clearSyncTypes() {
        sendType = 0;
        receiveType = 0;
    }
}
