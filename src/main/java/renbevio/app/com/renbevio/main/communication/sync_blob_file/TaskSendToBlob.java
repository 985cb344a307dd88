/*
 * Uploads the device's unsent visit data to Azure Blob storage as a chain of stages, each started
 * by the callback of the one before. startSynchronizeLogicTaskSendToBlob checks background sending
 * and the network, then sends urgent results and assignments. It then sends fake events and
 * requests SAS tokens; the token response stores the keys and calls execute(), whose background
 * run sends urgent files and builds the blob container. Visits then go up one at a time,
 * optionally after remains and promo-budget data are refreshed. Once the last visit is confirmed,
 * the budget check, remains check and finish or download stages follow. The atomic isCancel and
 * errorInUploadVisit flags are shared by worker threads and main-thread callbacks, and every stage
 * checks them before going on.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.accounts.NetworkErrorException;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.microsoft.azure.storage.CloudStorageAccount;
import com.microsoft.azure.storage.StorageCredentialsSharedAccessSignature;
import com.microsoft.azure.storage.StorageException;
import com.microsoft.azure.storage.blob.BlobProperties;
import com.microsoft.azure.storage.blob.CloudBlobClient;
import com.microsoft.azure.storage.blob.CloudBlobContainer;
import com.microsoft.azure.storage.blob.CloudBlockBlob;
import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.RemnantsActivity;
import renbevio.app.com.renbevio.main.activities.documents.MyDocsActivity;
import renbevio.app.com.renbevio.main.activities.fragments.DashboardFragment;
import renbevio.app.com.renbevio.main.activities.order.OrderDocActivity;
import renbevio.app.com.renbevio.main.activities.returnproducts.ReturnsActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.FakeEvent;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Files;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.GenerateSasTokens;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLogger;
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices;
import renbevio.app.com.renbevio.main.businessLayer.promobudget.PromoBudgetManagerKt;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderHeaderDao;
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity;
import renbevio.app.com.renbevio.main.clean.presentation.activity.SyncActivityClean;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.NetworkURLs;
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL;
import renbevio.app.com.renbevio.main.communication.SuperRequest;
import renbevio.app.com.renbevio.main.communication.apk_sync.SendUserDataBackground;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncConditions;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes;
import renbevio.app.com.renbevio.main.communication.apk_sync.SynchronizeLogicTask;
import renbevio.app.com.renbevio.main.communication.apk_sync.files.SenderIOWorker;
import renbevio.app.com.renbevio.main.communication.httpErrors.SpiceResponse;
import renbevio.app.com.renbevio.main.communication.personalAssignments.AssignmentsSendAllWithFiles;
import renbevio.app.com.renbevio.main.communication.personalAssignments.RequestCallBackListener;
import renbevio.app.com.renbevio.main.communication.single_requests.SendGpsBackgroundLog;
import renbevio.app.com.renbevio.main.communication.sync_logs.SyncLogs;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.dialogs.SentWithOverBudgetsDialog;
import renbevio.app.com.renbevio.main.dialogs.SentWithOverRemainsDialog;
import renbevio.app.com.renbevio.main.model.LoadEventHandler;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.DocHelper;
import renbevio.app.com.renbevio.main.utils.FileUtils;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;

import java.io.IOException;
import java.net.URISyntaxException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.jsoup.HttpStatusException;
import org.springframework.http.HttpMethod;
import org.springframework.http.converter.json.MappingJacksonHttpMessageConverter;

/**
 * Runs as a SenderIOWorker, but it must not be executed directly: its background step needs
 * syncBlobQue and photoBlobKey, which are filled in only by the token response inside the start
 * chain.
 */
public class TaskSendToBlob extends SenderIOWorker<Void, Void, Void> {

    /**
     * Optional second channel beside EventBus. Every call on it is null-checked, so set it with
     * setCallBackListener before starting if the caller needs the stages.
     */
    private CallBackUploadUserDataListener callBackListener;
    /**
     * When true, stages, progress and errors are posted as sticky EventBus events and sync logs
     * are written. When false, only callBackListener hears about them, and the no-network check in
     * the start method is skipped.
     */
    private final boolean showEvents;

    /**
     * Mirrors the EventBus stages. With showEvents set, one showErrorAndCancel call reaches
     * onUploadError twice: first with a NetworkErrorException "cancel" from cancelAndSendLog, then
     * with the original exception.
     */
    public interface CallBackUploadUserDataListener {
        void onUploadStart();

        /**
         * Values come from calcProgress, which gives 0 to 100, or are fixed at 0 or 100 for stage
         * labels.
         */
        void onPublishProgress(final int percent);

        void onUploadFinish();

        void onUploadError(Exception error);
    }

    /**
     * SAS token for the "sync-blob" entry of the token response. It stays null until
     * getAzureKeysAndStartSync succeeds, and initContainerAndSentVisits builds the visit container
     * from it.
     */
    private String syncBlobQue;
    /**
     * SAS token taken from any token entry not named "sync-blob". The request asks only for
     * "azure-blob-photos-v2" besides it. sendPhotosVisitToBlob uses this token for all photo
     * containers.
     */
    private String photoBlobKey;

    /**
     * Host activity that supplies strings, DAOs, the synchronization view model and the network
     * send methods. Every stage depends on it.
     */
    private final SyncActivityClean syncActivityClean;
    /**
     * If true, the finish stage starts a full download task instead of reporting UPLOAD_FINISH and
     * onUploadFinish.
     */
    private final boolean needGetData;
    /**
     * Set by every cancel and error path and read before each visit and inside callbacks. It is
     * atomic because main-thread observers and worker threads both touch it.
     */
    private final AtomicBoolean isCancel;
    /**
     * Marks any upload failure. This class only ever sets it to true, so once set, no further
     * visit upload or queue message is sent by this instance.
     */
    private final AtomicBoolean errorInUploadVisit;

    /**
     * Kept so that onCancelPressLoad can mark the assignment sending as cancelled by the user. It
     * stays null in guide mode or if the start method fails earlier.
     */
    private AssignmentsSendAllWithFiles assignmentsSendAllWithFiles;


    /**
     * Compared with SyncConditions ids. SYNC_END_DAY skips the remains check and the budget
     * dialog, and SYNC_BACKGROUND shows dialogs directly. Any other value posts events for someone
     * else to show.
     */
    private int syncCondition = SyncConditions.SYNC_DEFAULT.getId();
    /**
     * Set only by the promo-budget sync callback when over-budget orders are found. It stays false
     * when that sync does not run, so setCheckBudgetsStage then skips the budget dialog.
     */
    private boolean isHasOverBudgetOrders = false;

    /**
     * isNeedEvents becomes showEvents and getData becomes needGetData. Both flags start false, so
     * a fresh instance is not cancelled.
     */
    public TaskSendToBlob(SyncActivityClean syncActivityClean, boolean isNeedEvents, boolean getData, int syncCondition) {
        super("TaskSendToBlob");
        this.showEvents = isNeedEvents;
        this.syncActivityClean = syncActivityClean;
        this.needGetData = getData;
        isCancel = new AtomicBoolean(false);
        errorInUploadVisit = new AtomicBoolean(false);
        this.syncCondition = syncCondition;
    }

    public void setCallBackListener(CallBackUploadUserDataListener callBackListener) {
        this.callBackListener = callBackListener;
    }

    /**
     * Starts the whole chain but does not call execute() itself. typeRequest is only written to
     * the sync log. The real upload begins later from onRequestSuccess in
     * getAzureKeysAndStartSync.
     */
    public void startSynchronizeLogicTaskSendToBlob(final Integer typeRequest) {
        try {
            // Both the setting and the running flag must be true. The user then gets a toast and
            // this task is cancelled without any EventBus event or listener call.
            if (LocalSettings.isEnableSynchronizeInBackground() && EncryptedPreferences.INSTANCE.isBackgroundSendingRunning()) {
                try {
                    Toast.makeText(syncActivityClean, syncActivityClean.getString(R.string.send_user_data_background), Toast.LENGTH_SHORT).show();
                    isCancel.set(true);
                    cancel(true);
                    return;
                } catch (Exception e) {
                    ErrorHandler.catchError(e);
                }
            }

            Log.d("LogicTaskSendToBlob", "START_SEND");
            // The no-network abort applies only with showEvents set. With showEvents false, the
            // flow goes on even offline.
            if (!NetworkUtilsKt.isNetworkAvailable(syncActivityClean) && showEvents) {
                EventBus.getDefault().postSticky(LoadEventHandler.builder()
                        .typeResult(LoadEventHandler.LOAD_ERROR)
                        .title(syncActivityClean.getString(R.string.sync_error_sent))
                        .message(syncActivityClean.getString(R.string.no_internet_connection))
                        .build());

                if (callBackListener != null) {
                    callBackListener.onUploadError(new NetworkErrorException(syncActivityClean.getString(R.string.no_internet_connection)));
                }
                isCancel.set(true);
                cancel(true);
                return;
            }

            FakeEvent.insertVisitFakeEventRoot(syncActivityClean);

            // The first progress event uses 0 percent and the "getting keys" title, because the
            // token request comes later in the chain.
            if (showEvents) {
                EventBus.getDefault().postSticky(LoadEventHandler.builder()
                        .typeResult(LoadEventHandler.UPLOAD_STARTED)
                        .percentage(0)
                        .title(syncActivityClean.getString(R.string.getting_azure_keys))
                        .build());
            }

            if (callBackListener != null) {
                callBackListener.onUploadStart();
            }
            // In guide mode nothing is uploaded and finish is reported at once, so no tokens are
            // requested and execute() never runs.
            if (!syncActivityClean.sharedStorage.isGuideModeEnabled()) {
                if (showEvents) {
                    // The logger is registered as the active sync in RenbevioContext before the
                    // first log entry is written.
                    SyncLogger syncLogger = new SyncLogger();
                    RenbevioContext.getInstance().setActiveSync(syncLogger);
                    syncLogger.insertSyncLog(syncActivityClean, "start sync", typeRequest);
                }
                try {
                    // A failure here is reported to the listener only. The upload still goes on to
                    // urgent results and assignments.
                    OrderDocActivityViewModel.Companion.upVisitVersionForNotSentAndAboveMinOrders(syncActivityClean.getVisitsDao());
                } catch (Exception e) {
                    e.printStackTrace();
                    if (callBackListener != null) {
                        callBackListener.onUploadError(new NetworkErrorException("send error"));
                    }
                }

                // Sent with the stored network token. This call is not waited on before the
                // assignment stage starts.
                syncActivityClean.sendAllUrgentResults(EncryptedPreferences.INSTANCE.getNetworkToken());

                assignmentsSendAllWithFiles = new AssignmentsSendAllWithFiles();
                // Only a successful finish moves the chain on, to sendEventsAndStartSync. On error
                // the listener is told directly, and showErrorAndCancel tells it again.
                assignmentsSendAllWithFiles.sendNewAndEditedAssignments(new RequestCallBackListener() {
                    @Override
                    public void onSendFinish(int countSend) {
                        // The user may cancel while assignments are in flight, so the next stage
                        // starts only if isCancel is still false.
                        if (!isCancel.get()) {
                            sendEventsAndStartSync();
                        }
                    }

                    @Override
                    public void onSendError(Exception e) {
                        if (callBackListener != null)
                            callBackListener.onUploadError(e);

                        showErrorAndCancel(e);
                    }
                }, false);
            } else {
                // The guide-mode branch reports finish through both channels, exactly as the
                // normal finish stage does when needGetData is false.
                if (showEvents) {
                    EventBus.getDefault().postSticky(LoadEventHandler.builder()
                            .typeResult(LoadEventHandler.UPLOAD_FINISH).build());
                }
                if (callBackListener != null) {
                    callBackListener.onUploadFinish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any unexpected exception in the start path goes through the shared error path, which
            // sets both flags.
            showErrorAndCancel(e);
        }
    }

    /**
     * Sets both flags and cancels the worker, then clears the background-sending notification. It
     * posts no event and calls no listener.
     */
    public void errorForeground() {
        this.syncActivityClean.getSynchronizationViewModel().reobserveVisitUploadResponse();
        errorInUploadVisit.set(true);
        isCancel.set(true);
        cancel(true);

        SendUserDataBackground.cancelNotification();
    }

    /**
     * Also tells the assignment sender it was cancelled by the user, then writes a user-cancel
     * log. The listener is not notified.
     */
    public void onCancelPressLoad() {
        if (this.assignmentsSendAllWithFiles != null) {
            this.assignmentsSendAllWithFiles.setCancelByUser(true);
        }
        errorInUploadVisit.set(true);
        this.syncActivityClean.getSynchronizationViewModel().reobserveVisitUploadResponse();
        isCancel.set(true);
        cancel(true);
        SyncLogs.setUserCancelFinishLog(this.syncActivityClean);
    }

    /**
     * Sets only isCancel, not errorInUploadVisit, and writes no log, unlike the other cancel
     * paths.
     */
    public void onCancelByDialogs() {
        this.syncActivityClean.getSynchronizationViewModel().reobserveVisitUploadResponse();
        isCancel.set(true);
        cancel(true);
    }

    /**
     * Sends the same percentage to both channels. The EventBus event always has type
     * UPLOAD_STARTED, so the UI treats it as progress.
     */
    private void publishProgress(int currentProgress, final String message) {
        if (showEvents) {
            EventBus.getDefault().postSticky(LoadEventHandler.builder()
                    .typeResult(LoadEventHandler.UPLOAD_STARTED)
                    .message(message)
                    .percentage(currentProgress)
                    .build());
        }
        if (callBackListener != null) {
            callBackListener.onPublishProgress(currentProgress);
        }
    }

    /**
     * The central failure path. The flags are set first so that any observer callback already
     * queued sees the cancel. Exceptions raised while reporting are caught and only printed, so
     * callers never get an exception from here.
     */
    public void showErrorAndCancel(Exception e) {
        try {
            errorInUploadVisit.set(true);
            this.syncActivityClean.getSynchronizationViewModel().reobserveVisitUploadResponse();
            this.isCancel.set(true);
            if (showEvents) {
                EventBus.getDefault().postSticky(LoadEventHandler.builder()
                        .typeResult(LoadEventHandler.LOAD_ERROR)
                        .title(RenbevioContext.getInstance().getContext().getString(R.string.sync_error_sent))
                        .message(RenbevioContext.getInstance().getContext().getString(R.string.sync_error_receive_m))
                        .exception(e).build());
                // With showEvents set, this also cancels the worker and writes the blob error log.
                // Without it, the worker is not cancelled here and only the flags stop further
                // visits.
                cancelAndSendLog();
            }
            if (callBackListener != null) {
                callBackListener.onUploadError(e);
            }
        } catch (Exception er) {
            er.printStackTrace();
        }
    }

    /**
     * Writes the blob error sync log, cancels the worker and sends the listener a
     * NetworkErrorException "cancel". It posts no EventBus error by itself.
     */
    private void cancelAndSendLog() {
        errorInUploadVisit.set(true);
        SyncLogs.errorBlobSend(this.syncActivityClean);
        this.isCancel.set(true);
        cancel(true);

        if (callBackListener != null) {
            callBackListener.onUploadError(new NetworkErrorException("cancel"));
        }
    }

    @Override
    public void onPreExecute() {
        new SendGpsBackgroundLog("SendGpsBackgroundLog").execute();
    }

    /**
     * Runs after the last visit is confirmed, or at once when there are none. In vanselling mode,
     * warehouse remains documents are sent first. Then the finish log is written and the budget
     * check stage starts.
     */
    public void finishSendAllVisits() {
        if (LocalSettings.isVansellingMode()) {
            syncActivityClean.sendWarehouseRemainsDocs();
        }

        SyncLogs.finishSyncLogBlob(this.syncActivityClean, showEvents);

        setCheckBudgetsStage();
    }

    private void initOverBudgetsDialog() {
        // End-of-day sync never shows the budget dialog and goes straight to the remains check.
        if (syncCondition != SyncConditions.SYNC_END_DAY.getId()) {
            if (syncCondition == SyncConditions.SYNC_BACKGROUND.getId()) {
                ((Activity) RenbevioContext.getInstance().getContext()).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The first callback opens MyDocsActivity with the over-budget filter
                        // extra set.
                        new SentWithOverBudgetsDialog().init(
                                RenbevioContext.getInstance().getContext(),
                                () -> {
                                    Intent intent = new Intent(RenbevioContext.getInstance().getContext(), MyDocsActivity.class);
                                    intent.putExtra("extra_over_budgets_filter", true);
                                    RenbevioContext.getInstance().getContext().startActivity(intent);
                                    return null;
                                },
                                () -> {
                                    // This button only closes the dialog; the dismiss
                                    // callback below goes on to the remains stage.
                                    return null;
                                },
                                () -> {
                                    // Every close (either button or Back) continues to the
                                    // remains check.
                                    setCheckRemainsStage();
                                    return null;
                                }
                        );
                    }
                });
            } else {
                // Outside background sync, only an OVER_REMAINS_BUDGETS event is posted. Nothing
                // further runs from this class on this path.
                EventBus.getDefault().postSticky(LoadEventHandler.builder()
                        .typeResult(LoadEventHandler.OVER_REMAINS_BUDGETS)
                        .message("")
                        .percentage(0)
                        .build()
                );
            }
        } else {
            setCheckRemainsStage();
        }
    }

    /**
     * In background sync, the positive button opens the document list filtered to over-remains
     * orders. The negative button restarts the upload with the remains check off. Any other sync
     * condition only posts OVER_REMAINS_ORDERS.
     */
    private void initOverRemainsDialog() {
        if (syncCondition == SyncConditions.SYNC_BACKGROUND.getId()) {
            ((Activity) RenbevioContext.getInstance().getContext()).runOnUiThread(() -> {
                new SentWithOverRemainsDialog().init(RenbevioContext.getInstance().getContext(), null,
                        new SentWithOverRemainsDialog.IButtonsClickListener() {
                            @Override
                            public void onPositive() {
                                try {

                                    Intent intent = new Intent(RenbevioContext.getInstance().getContext(), MyDocsActivity.class);
                                    intent.putExtra("extra_over_remains_filter", true);
                                    RenbevioContext.getInstance().getContext().startActivity(intent);

                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }

                            @Override
                            public void onNegative() {
                                try {
                                    // restartSendAllVisits passes false, so the remains sync is
                                    // skipped and getNewVisitsForBlob is called with false. The
                                    // budget sync can still run.
                                    restartSendAllVisits();
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        });
            });
        } else {
            // This path posts the event and stops. No finish stage is reached from here.
            EventBus.getDefault().postSticky(LoadEventHandler.builder()
                    .typeResult(LoadEventHandler.OVER_REMAINS_ORDERS)
                    .message("")
                    .percentage(0)
                    .build()
            );
        }
    }

    /**
     * All three conditions must hold. isHasOverBudgetOrders is true only if the budget sync during
     * this upload found over-budget orders.
     */
    public void setCheckBudgetsStage() {
        if (LocalSettings.isEnableBlockPromoOverLimit() && syncActivityClean.getPromoBudgetsDao().hasPromoBudgets() && isHasOverBudgetOrders) {
            initOverBudgetsDialog();
        } else {
            setCheckRemainsStage();
        }
    }

    /**
     * isNeedCheckOverRemainsLogic is worked out again here, because the first-sync flag or
     * settings may differ from the value used at upload start.
     */
    public void setCheckRemainsStage() {
        if (isNeedCheckOverRemainsLogic() && VisitBlob.isHaveVisitsWithOverRemainsOrders()) {
            initOverRemainsDialog();
        } else {
            setFinishUploadStage();
        }
    }

    /**
     * Last stage. With needGetData it hands over to a SynchronizeLogicTask built on the current
     * context, cast to StartActivity, so UPLOAD_FINISH and onUploadFinish are not sent from here
     * on that path.
     */
    private void setFinishUploadStage() {
        if (needGetData) {
            // after the upload, continue with downloading all data
            SynchronizeLogicTask task = new SynchronizeLogicTask((StartActivity) RenbevioContext.getInstance().getContext(), showEvents, syncCondition);
            task.startSynchronizationTask(SyncTypes.SYNC_GET_ALL.getId());
        } else {
            if (showEvents) {
                EventBus.getDefault().postSticky(LoadEventHandler.builder()
                        .typeResult(LoadEventHandler.UPLOAD_FINISH)
                        .build());
            }
            if (callBackListener != null) {
                callBackListener.onUploadFinish();
            }
        }
    }

    /**
     * Builds a new worker that rebuilds the container from the stored syncBlobQue. No new token
     * request is made.
     */
    public void restartSendAllVisits() {
        new InitContainerAndSentVisitsUploader("initContainerAndSentVisits", false).execute();
    }

    /**
     * Only when the step code is 32 is the dashboard fragment swapped in. commitAllowingStateLoss
     * lets the transaction go through even after the activity's state is saved.
     */
    public void onPressFinishLoad() {
        if (RenbevioContext.getInstance().getCodeOfSteps() == 32) {
            RenbevioContext.getRenbevioFragmentManager()
                    .beginTransaction()
                    .replace(R.id.container_body, new DashboardFragment(), "FRAGMENT_DASHBOARD")
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public Void doInBackground(Void... sVoid) {
        sentUrgentFilesAndVisits();
        return null;
    }

    /**
     * An urgent-file failure does not stop this method. The flags it sets make sentVisitsToBlob
     * end in cancelAndSendLog instead of uploading any visits.
     */
    private void sentUrgentFilesAndVisits() {
        String prefix = syncActivityClean.getString(R.string.syn_data_visits);
        publishProgress(0, prefix);
        //отправка неотправленных срочных файлов
        urgentResultsFiles();
        initContainerAndSentVisits(isNeedCheckOverRemainsLogic());
    }

    /**
     * The account uses HTTPS with the core.windows.net suffix. A timeout of 280000 ms gives 280
     * seconds per storage request. Afterwards one pre-step is chosen: remains sync, which may
     * chain the budget sync, then the budget sync alone, then a direct upload.
     */
    private void initContainerAndSentVisits(boolean isNeedCheckOverRemainsLogic) {
        CloudBlobContainer container;
        try {
            StorageCredentialsSharedAccessSignature sasCFB = new StorageCredentialsSharedAccessSignature(syncBlobQue);
            CloudStorageAccount cloudStorageAccount = new CloudStorageAccount(sasCFB, true, "core.windows.net", NetworkURLs.AZURE_SYNC_NAME);
            CloudBlobClient blobClient = cloudStorageAccount.createCloudBlobClient();
            blobClient.getDefaultRequestOptions().setTimeoutIntervalInMs(280000);
            container = blobClient.getContainerReference("sync-data");
        } catch (URISyntaxException | StorageException e1) {
            // A bad token or URI aborts before any visit is read.
            errorInUploadVisit.set(true);
            e1.printStackTrace();
            showErrorAndCancel(e1);
            return;
        }

        // Remains are refreshed first, and the budget sync, if enabled, runs from that callback.
        // Only one branch starts the upload itself.
        if (isNeedCheckOverRemainsLogic) {
            synchronizationRemainsData(container, isNeedCheckOverRemainsLogic);

        } else if (LocalSettings.isEnableBlockPromoOverLimit() && syncActivityClean.getPromoBudgetsDao().hasPromoBudgets()) {
            synchronizationBudgetsData(container, isNeedCheckOverRemainsLogic);

        } else {
            sentVisitsToBlob(container, isNeedCheckOverRemainsLogic);
        }
    }

    /**
     * Uploads visits one at a time. The first is sent on this thread. Each confirmation on
     * onVisitUploadReady marks the visit's entities as sent and drops the head of the list. The
     * next head is then started on a new VisitUploader worker, or finishSendAllVisits runs after
     * the last one.
     */
    private void sentVisitsToBlob(CloudBlobContainer container, boolean isNeedCheckOverRemainsLogic) {
        VisitBlob.VisitsBlobList visitsBlobList = VisitBlob.getNewVisitsForBlob(isNeedCheckOverRemainsLogic);

        // With no new visits and no earlier cancel or error, the upload skips straight to the
        // post-upload stages.
        if (visitsBlobList.isEmpty() && !isCancel.get() && !errorInUploadVisit.get()) {
            finishSendAllVisits();
            return;
        }

        if (!isCancel.get() && !errorInUploadVisit.get()) {
            // The view model's visit response is re-observed before the new observer is added, as
            // the cancel paths also do.
            this.syncActivityClean.getSynchronizationViewModel().reobserveVisitUploadResponse();
            // countVisits counts confirmations still due, and is handed to observeOnceForLast
            // together with isCancel. currentNumber is the zero-based index used for progress
            // labels.
            AtomicInteger countVisits = new AtomicInteger(visitsBlobList.size());
            AtomicInteger currentNumber = new AtomicInteger(0);
            // The observer is registered from the main looper, while this worker thread goes
            // straight on to send the first visit.
            new Handler(Looper.getMainLooper()).post(() -> {
                this.syncActivityClean.getSynchronizationViewModel()
                        .observeOnceForLast(
                                this.syncActivityClean.getSynchronizationViewModel().getOnVisitUploadReady(),
                                countVisits,
                                isCancel,
                                info -> {
                                    // For 3 visits: the first confirmation makes currentNumber 1
                                    // and countVisits 2, and the label reads 2. After the third,
                                    // countVisits is 0 and the finish stage runs. If getData() is
                                    // null, nothing is removed, so the same head visit is uploaded
                                    // again with a higher number.
                                    if (info.isOk() && !errorInUploadVisit.get() && !isCancel.get()) {
                                        currentNumber.getAndIncrement();

                                        if (info.getData() != null) {
                                            SendEntitySetter.markEntitiesByVisit((VisitBlob) info.getData(), syncActivityClean);
                                            visitsBlobList.remove(0);
                                            countVisits.getAndDecrement();
                                        }

                                        if (countVisits.get() == 0) {
                                            finishSendAllVisits();
                                        } else {
                                            VisitUploader visitUploader = new VisitUploader("uploadVisit", visitsBlobList.get(0), container, currentNumber.get());
                                            visitUploader.execute();
                                        }
                                    } else {
                                        // A failed response, a cancel or an earlier error all end
                                        // here, as an HttpStatusException carrying the response's
                                        // HTTP code and the queue URL.
                                        showErrorAndCancel(new HttpStatusException("sync fail - blob error", info.getHttpCode(), ServiceSearcherForURL.getUrlSetBlobFileToQueue()));
                                    }
                                }
                        );
            });
            // Starts with index 0, so its progress label shows visit 1.
            sendOneVisit(visitsBlobList.get(0), container, currentNumber.get());
        } else {
            // Reached when a cancel or error was flagged earlier, for example by an urgent-file
            // failure.
            cancelAndSendLog();
        }
    }

    private void urgentResultsFiles() {
        // Only unsent urgent files are gathered. With none, this stage posts no progress at all.
        ArrayList<Files> fileList = Files.getAllNotSendFilesForUrg(this.syncActivityClean);
        if (!fileList.isEmpty()) {
            String prefix = syncActivityClean.getString(R.string.send_files_urg);
            publishProgress(100, prefix);
            // Urgent files go to the urgent container. The urgent-sent mark is applied only if
            // every file uploaded. A failure is reported, but the visit stage still starts.
            if (!sendPhotosVisitToBlob(fileList, 0, true)) {
                showErrorAndCancel(new Exception("error urg photos send"));
            } else {
                Files.markFilesUrgSend();
            }
        }
    }

    private void sendOneVisit(VisitBlob visitBlob, CloudBlobContainer container, int currentNumber) {
        // Only fields carrying @Expose are written into the visit JSON.
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();

        visitBlob.setStepsLogs(StepsLogsBlob.getAllNotSendStepsLogByVisitId(visitBlob.getId()));
        // Files are matched by visit id and begin date. Unsent point-of-sale photos for the
        // visit's point are then appended as POINT_PHOTO entries, so they upload in the same photo
        // pass.
        ArrayList<Files> fileList = Files.getAllNotSendFilesByVisit(this.syncActivityClean, visitBlob.getId(), visitBlob.getBegDate());

        List<PointsOfSalePhotoEntity> listPointsOfSalePhotos = this.syncActivityClean
                .getPointsOfSalePhotoDao()
                .getNotSendPhotoByPointId(visitBlob.getTtExtId());

        if (!listPointsOfSalePhotos.isEmpty()) {
            for (PointsOfSalePhotoEntity pointsOfSalePhotoEntity : listPointsOfSalePhotos) {
                fileList.add(new Files(pointsOfSalePhotoEntity.getPhotoLocalUrl(), DocHelper.FileType.POINT_PHOTO));
            }
        }

        // Photos must all upload before any visit JSON is built. On success, every file in the
        // list is marked as sent, including those skipped because they were already sent.
        boolean photoSent = sendPhotosVisitToBlob(fileList, currentNumber, false);
        if (photoSent) {
            fileList.forEach(Files::markFileSendToAzure);

            // A visit with versionNumber 0 carries questionnaire answers taken from the uploaded
            // files, plus fake events and GPS logs. Any non-zero version sends empty lists for
            // these and turns off cached last answers.
            if (visitBlob.getVersionNumber() == 0) {
                //сообщение опросники
                visitBlob.setAnswers(QuestPhotosBlob.getSendDataFromFilesList(fileList, visitBlob.getId(), visitBlob.getBegDate()));
                //Сообщение по фейковым ивентам
                visitBlob.setFakes(FakeEventBlob.getAllNotSendFakeEventsByVisitId(visitBlob.getId()));
                visitBlob.setGpsLogs(GPSLogBlob.getNotSendGPSLogs(visitBlob.getId()));
            } else {
                visitBlob.setCacheLastAnswers(false);
                //сообщение опросники
                visitBlob.setAnswers(new QuestAnswersBlob.QuestAnswersBlobList());
                visitBlob.setGpsLogs(new GPSLogBlob.GPSLogBlobList());
                visitBlob.setFakes(new FakeEventBlob.FakeEventBlobList());
            }

            //сообщение контакты клиента
            visitBlob.setContactsList(ContactsBlob.getNewContactsForBlobByPointId(visitBlob.getTtExtId()));
            //сообщение рабочие документы
            visitBlob.setOrdersList(OrderBlob.getAllNewNotSendDocumentsForBlobByVisitID(
                    visitBlob.getId(),
                    visitBlob.getTtExtId(),
                    syncActivityClean.getSalerRoutesDao()));
            //сообщение заказы
            visitBlob.setOrderHeadersList(OrderHeadersBlob.getNewOrderHeadersForBlobByVisitID(visitBlob.getId()));
            //сообщение возвраты
            visitBlob.setReturnDocumentsList(ReturnDocumentsBlob.getNewNotSendReturnDocumentsForBlobByVisitId(visitBlob.getId()));
            //ВантСейл документы
            if (LocalSettings.isVansellingMode()) {
                visitBlob.setVansellingDocList(VansellingDocBlob.Companion.getNewVansellingDocsForBlob(visitBlob.getId()));
            }


            // The log entry records the visit id, the version and the id lists. Each id is
            // followed by a comma, so ids A and B give "A,B,".
            String emptyHeaders = "";
            if (visitBlob.getOrderHeadersList() != null) {
                emptyHeaders = "emptyHeaders: " + logHeaderListToString(visitBlob.getOrderHeadersList());
            }

            String ordersLog = "";
            if (visitBlob.getOrdersList() != null) {
                ordersLog = " OrderHeaders: " + logOrderListToString(visitBlob.getOrdersList());
            }
            Db.getInstance().saveLog("PrepareSendToBlob",
                    ("visitId: " + visitBlob.getId() + "   versionNumber: " + visitBlob.getVersionNumber()),
                    (emptyHeaders + ordersLog));

            //сообщение значения настраиваемых атрибутов документов
            try {
                visitBlob.setAdditionalAttributeValues(DocumentAdditionalAttributesBlob.INSTANCE.getNewDocumentAttributeValuesForBlob(visitBlob.getId(), visitBlob.getTtExtId(), syncActivityClean.getSalerRoutesDao()));
            } catch (Exception e) {
                ErrorHandler.catchError(e);
                showErrorAndCancel(e);
                errorInUploadVisit.set(true);
            }

            //сообщение оплаты
            visitBlob.setPaymentsList(PaymentsBlob.getAllNewNotSendDocumentsForBlobByVisitID(visitBlob.getId()));
            //сообщение акты списания остатков
            visitBlob.setRemnantDocumentsList(RemnantDocumentsBlob.getAllNewNotSendRemnantDocumentsForBlobByVisitID(visitBlob.getId()));
            // данные о редактировании информации о точке продаж
            if (LocalSettings.isAllowModifySalePoint()) {
                // When editing sale points is allowed and no edited info exists for this visit,
                // info built for the point photo is sent instead.
                visitBlob.setUpdatedSalePointInfo(
                        UpdatedSalePointInfoBlob.getUpdatedPointOfSaleInfoByVisitId(
                                visitBlob.getId(),
                                visitBlob.getTtExtId(),
                                syncActivityClean));

                if (visitBlob.getUpdatedSalePointInfo() == null) {
                    visitBlob.setUpdatedSalePointInfo(
                            UpdatedSalePointInfoBlob.createInfoForPointPhoto(visitBlob.getTtExtId(), syncActivityClean));
                }
            }

            String prefix = syncActivityClean.getString(R.string.fin_sync_visit);
            // The label uses currentNumber + 1, so the first visit shows as 1.
            publishProgress(100, prefix + " " + (currentNumber + 1));

            String json;
            String visitBlobName;
            CloudBlockBlob textBlockBlob;
            try {

                json = gson.toJson(visitBlob);

                // The name is schema/yyyyMM/visitId plus any version suffix, then .json. For
                // schema "s1", visit "42" and version 2 this gives "s1/<yyyyMM>/42_V2.json", and
                // version 0 gives "s1/<yyyyMM>/42.json". The month comes from the device clock at
                // upload time, formatted with Locale.US.
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat formatter = new SimpleDateFormat("yyyyMM", Locale.US);
                String printYearMonth = formatter.format(calendar.getTime());
                visitBlobName = RenbevioContext.getInstance().getUserRenbevio().getSchemaName() + "/" +
                        printYearMonth + "/" + visitBlob.getId() + getPrefixNameToVisit(visitBlob.getVersionNumber()) + ".json";
                textBlockBlob = container.getBlockBlobReference(visitBlobName);
                textBlockBlob.getProperties().setContentType("application/json");
                // The text is uploaded with a JSON content type. Any storage or IO failure returns
                // before the queue message is sent.
                textBlockBlob.uploadText(json);
            } catch (URISyntaxException | StorageException | IOException e) {
                e.printStackTrace();
                errorInUploadVisit.set(true);
                showErrorAndCancel(e);
                ErrorHandler.catchError(e);
                return;
            }

            // The queue message, which names the uploaded blob, goes out only if no cancel or
            // error was flagged. The reply is expected on onVisitUploadReady.
            if (!isCancel.get() && !errorInUploadVisit.get()) {
                this.syncActivityClean.sendUrlFileToQueue(EncryptedPreferences.INSTANCE.getNetworkToken(), visitBlobName, visitBlob);
            }
        } else {
            // A photo failure means this visit's JSON is never built or uploaded.
            showErrorAndCancel(new Exception("Error send photos to blob"));
        }
    }

    /**
     * Builds the comma-terminated list of order header ids for the prepare-send log.
     */
    private String logHeaderListToString(List<OrderHeadersBlob> items) {
        StringBuilder builder = new StringBuilder();
        for (OrderHeadersBlob item : items) {
            builder.append(item.iD);
            builder.append(",");
        }

        return builder.toString();
    }

    /**
     * Builds the comma-terminated list of order ids for the same log entry.
     */
    private String logOrderListToString(List<OrderBlob> items) {
        StringBuilder builder = new StringBuilder();
        for (OrderBlob item : items) {
            builder.append(item.id);
            builder.append(",");
        }

        return builder.toString();
    }

    /**
     * True only for the order, remnants and returns document screens.
     */
    private boolean isRestrictedActivity(Activity currentActivity) {
        return currentActivity instanceof OrderDocActivity ||
                currentActivity instanceof RemnantsActivity ||
                currentActivity instanceof ReturnsActivity;
    }

    /**
     * Version 0 adds no suffix, and version 3 gives "_V3". The blob name therefore changes with
     * each resend version.
     */
    private String getPrefixNameToVisit(int versionNumber) {
        String result = "";

        if (versionNumber != 0) {
            result = "_V" + versionNumber;
        }

        return result;
    }

    /**
     * Point photos are stored under schema/subjectId/fileName, unlike visit photos, which use
     * FileUtils.getPhotoPathV2.
     */
    public static String getPhotoPathForPointPhoto(String name) {
        return RenbevioContext.getInstance().getUserRenbevio().getSchemaName() + "/"
                + RenbevioContext.getInstance().getUserRenbevio().getSubjectId() + "/"
                + name;
    }

    /**
     * Returns true for an empty list or when every file was handled. It returns false on a missing
     * container or any exception, and the exception path also sets the error flag and reports the
     * error. Urgent files start in the urgent container and others in the visit photo container.
     * Point photos switch to the point photo container for that file.
     */
    private boolean sendPhotosVisitToBlob(ArrayList<Files> fileList, int currentNumber, boolean isUrgentPhoto) {
        try {
            CloudBlobContainer photoSasSignature;
            CloudBlockBlob blockBlobReference;

            if (!fileList.isEmpty()) {
                StorageCredentialsSharedAccessSignature sasCFB = new StorageCredentialsSharedAccessSignature(photoBlobKey);
                CloudStorageAccount blobStorage = new CloudStorageAccount(sasCFB, true, "core.windows.net", NetworkURLs.AZURE_BLOB_PHOTOS_V2);
                CloudBlobClient blobClient = blobStorage.createCloudBlobClient();
                blobClient.getDefaultRequestOptions().setTimeoutIntervalInMs(280000);
                String containerName;

                if (isUrgentPhoto) {
                    containerName = NetworkURLs.AZURE_BLOB_URGENT_PHOTOS_V2;
                } else {
                    containerName = NetworkURLs.AZURE_BLOB_PHOTOS_V2_CONTAINER;
                }

                photoSasSignature = blobClient.getContainerReference(containerName);

                // filesLeftCount goes down only for files confirmed in storage or already sent.
                // countToCalcProgress stays at the total, so progress is the share finished.
                int filesLeftCount = fileList.size();
                int countToCalcProgress = fileList.size();

                // With every file still left, calcProgress gives 0, so the first event reports 0
                // percent.
                if (filesLeftCount > 0) {
                    int progress = calcProgress(filesLeftCount, countToCalcProgress);
                    if (!isUrgentPhoto) {
                        String prefix = syncActivityClean.getString(R.string.sync_photo_vis);
                        publishProgress(progress, prefix + " " + (currentNumber + 1));
                    } else {
                        String prefix = syncActivityClean.getString(R.string.send_files_urg);
                        publishProgress(progress, prefix + " " + (currentNumber + 1));
                    }
                }

                for (int i = 0; i < fileList.size(); i++) {
                    // The current container is checked on every pass. A missing container returns
                    // false without setting the flags here, and the caller reports it.
                    if (!photoSasSignature.exists()) {
                        return false;
                    }
                    Files file = fileList.get(i);
                    // Files already marked sent are not uploaded again, but they still count
                    // toward progress.
                    if (file.getSentAzure() != 1) {
                        try {
                            // Only the part after the last "/" is used. ".enc" is replaced with
                            // ".jpg", so "/data/p/img1.enc" becomes "img1.jpg". Every blob gets
                            // the image/jpeg content type.
                            String shortPath = file.getFilePath().substring(file.getFilePath().lastIndexOf("/") + 1);
                            if (shortPath.endsWith(".enc")) {
                                shortPath = shortPath.replace(".enc", ".jpg");
                            }
                            String pathForBlobFile = FileUtils.getPhotoPathV2(shortPath, file.getVisitBeginDate());
                            if (file.getFileType() == DocHelper.FileType.POINT_PHOTO) {
                                pathForBlobFile = getPhotoPathForPointPhoto(shortPath);
                                containerName = NetworkURLs.AZURE_BLOB_POINT_PHOTOS;
                                photoSasSignature = blobClient.getContainerReference(containerName);
                            } else if (!isUrgentPhoto) {
                                containerName = NetworkURLs.AZURE_BLOB_PHOTOS_V2_CONTAINER;
                                photoSasSignature = blobClient.getContainerReference(containerName);
                            }
                            blockBlobReference = photoSasSignature.getBlockBlobReference(pathForBlobFile);
                            BlobProperties props = blockBlobReference.getProperties();
                            props.setContentType("image/jpeg");
                            blockBlobReference.uploadFromFile(file.getFilePath());

                            // A file counts as done only if the blob exists and is non-empty after
                            // upload. Otherwise the loop goes on, but progress does not move for
                            // that file.
                            if (blockBlobReference.exists() && blockBlobReference.getProperties().getLength() > 0) {
                                filesLeftCount--;
                            }

                            // With 4 files and 1 uploaded, 3 are left: 3 / 4 is 0.75, so progress
                            // is 100 - 75 = 25.
                            int progress = calcProgress(filesLeftCount, countToCalcProgress);

                            if (!isUrgentPhoto) {
                                String prefix = syncActivityClean.getString(R.string.sen_photo_vis);
                                publishProgress(progress, prefix + " " + (currentNumber + 1));
                            } else {
                                String prefix = syncActivityClean.getString(R.string.send_files_urg);
                                publishProgress(progress, prefix + " № " + (currentNumber + 1));
                            }
                        } catch (Exception e) {
                            errorInUploadVisit.set(true);
                            showErrorAndCancel(e);
                            ErrorHandler.catchError(e);
                            return false;
                        }
                    } else {
                        filesLeftCount--;
                    }
                }
            }

            return true;
        } catch (Exception e) {
            errorInUploadVisit.set(true);
            showErrorAndCancel(e);
            ErrorHandler.catchError(e);
            return false;
        }
    }

    /**
     * The observer on onSyncEventsReady is posted to the main looper, and then fake events without
     * a visit are sent. A good response moves on to the token request, and a bad one to the shared
     * error path.
     */
    private void sendEventsAndStartSync() {
        this.syncActivityClean.getSynchronizationViewModel().reobserveSendingFakeEvents();
        new Handler(Looper.getMainLooper()).post(() -> {
            this.syncActivityClean.getSynchronizationViewModel().observeOnce(
                    this.syncActivityClean.getSynchronizationViewModel().getOnSyncEventsReady(),
                    info -> {
                        if (info.isOk())
                            getAzureKeysAndStartSync();
                        else
                            showErrorAndCancel(new HttpStatusException("sync fail - blob error", info.getHttpCode(), ServiceSearcherForURL.getUrlSetBlobFileToQueue()));
                    }
            );
        });
        this.syncActivityClean.sendFakeEventsWithoutVisit(
                RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),
                EncryptedPreferences.INSTANCE.getNetworkToken());
    }

    /**
     * Asks the token server for SAS tokens for the photo and sync names. The context is cast to
     * StartActivity to reach its SpiceManager. The current time is used as the request key, so
     * each call gets a new one.
     */
    private void getAzureKeysAndStartSync() {
        List<String> queueNames = new ArrayList<>();
        queueNames.add("azure-blob-photos-v2");
        queueNames.add("sync-blob");
        SuperRequest superRequestObject = new SuperRequest<>(null, HttpMethod.POST,
                GenerateSasTokens.GenerateSasTokensList.class, ServiceSearcherForURL.getTokensServer(),
                new MappingJacksonHttpMessageConverter(), queueNames);

        ((StartActivity) RenbevioContext.getInstance().getContext()).
                getSpiceManager().execute(superRequestObject, String.valueOf(Convert.getLongTimeWithSettingsTrueTime()),
                -1L, new SpiceResponse<GenerateSasTokens.GenerateSasTokensList>() {

                    @Override
                    public void onRequestFailure(SpiceException spiceException) {
                        super.onRequestFailure(spiceException);
                        Log.e("Error Request", spiceException.toString());
                        // A failed token request is logged to the blob sync log and then goes
                        // through the shared error path, so execute() never runs.
                        SyncLogs.errorSyncLogBlob(spiceException);
                        showErrorAndCancel(spiceException);
                    }

                    @Override
                    public void onRequestSuccess(final GenerateSasTokens.GenerateSasTokensList returnData) {
                        try {
                            // The "sync-blob" entry fills syncBlobQue, and any other entry fills
                            // photoBlobKey and is also stored in RenbevioContext. execute() runs
                            // after the loop, so doInBackground sees both tokens.
                            for (GenerateSasTokens returnObject : returnData) {
                                if (returnObject.getName().equals("sync-blob")) {
                                    syncBlobQue = returnObject.getSasToken();
                                } else {
                                    photoBlobKey = returnObject.getSasToken();
                                    RenbevioContext.getInstance().setTokenForAzureForBlob(photoBlobKey);
                                }
                            }
                            TaskSendToBlob.this.execute();
                        } catch (Exception e) {
                            // An exception here, including one from execute(), is only passed to
                            // ErrorHandler. Neither the listener nor the flags hear of it.
                            ErrorHandler.catchError(e);
                        }
                    }
                });
    }

    private boolean isNeedCheckOverRemainsLogic() {
        // Reads the first-sync-after-login flag, because the remains check is skipped on the first
        // sync after login.
        boolean isFirstSyncSession = new SharedStorageKt(App.getApp()).isFirstSyncAfterLogin();

        // True only when the remains check is enabled, the sync is not end-of-day and this is not
        // the first sync after login.
        return LocalSettings.isNeedCheckRemains() && syncCondition != SyncConditions.SYNC_END_DAY.getId() && !isFirstSyncSession;
    }

    /**
     * Adds an observer on onSyncReady, then requests remains for the products in orders of unsent
     * visits. A good result chains to the budget sync when enabled, or else to the upload. Any
     * failure ends in cancelAndSendLog.
     */
    private void synchronizationRemainsData(CloudBlobContainer container, boolean isNeedCheckOverRemainsLogic) {
        this.syncActivityClean.getSynchronizationViewModel().reobserveData();
        new Handler(Looper.getMainLooper()).post(() -> {
            this.syncActivityClean.getSynchronizationViewModel().observeOnce(
                    this.syncActivityClean.getSynchronizationViewModel().getOnSyncReady(),
                    info -> {
                        if (info.isOk()) {
                            if (LocalSettings.isEnableBlockPromoOverLimit() && syncActivityClean.getPromoBudgetsDao().hasPromoBudgets()) {
                                synchronizationBudgetsData(container, isNeedCheckOverRemainsLogic);
                            } else {
                                // The callback is registered from the main looper, so the upload,
                                // which does network IO, is handed to a worker instead of running
                                // inline.
                                new SentVisitsUploader("startUploadVisits", container, isNeedCheckOverRemainsLogic).execute();
                            }
                        } else {
                            cancelAndSendLog();
                        }
                    }
            );
        });

        List<String> productExtIds = syncActivityClean.getOrderItemsDao().getProductExtIdsByNotSentVisits();
        syncActivityClean.syncRemainsByProductIds(EncryptedPreferences.INSTANCE.getNetworkToken(),
                RenbevioContext.getInstance().getUserRenbevio().getUserGuid(),
                productExtIds, ServiceSearcherForURL.getRemainsURL());
    }


    /**
     * Refreshes promo budgets for the points of sale of unsent visits, then marks over-budget
     * orders as blocked before any visit is built. With no such points, the upload starts at once,
     * and a missing service entry cancels the run.
     */
    private void synchronizationBudgetsData(CloudBlobContainer container, boolean isNeedCheckOverRemainsLogic) {
        SyncServices service = Q.getSyncServiceByName("PromoBudgets", SyncTypes.SYNC_GET_INFO_FOR_ADD_POINT.getId());
        if (service == null) {
            cancelAndSendLog();
            return;
        }

        List<String> pointsOfSaleIds = syncActivityClean.getVisitsDao().getPointOfSalesByNotSentVisits();
        if (pointsOfSaleIds.isEmpty()) {
            new SentVisitsUploader("startUploadVisits", container, isNeedCheckOverRemainsLogic).execute();
            return;
        }

        this.syncActivityClean.getSynchronizationViewModel().reobserveData();
        new Handler(Looper.getMainLooper()).post(() -> {
            this.syncActivityClean.getSynchronizationViewModel().observeOnce(
                    this.syncActivityClean.getSynchronizationViewModel().getOnSyncReady(),
                    info -> {
                        if (info.isOk()) {
                            // Blocks left by a previous run on not-sent orders are cleared first.
                            // Only orders that are over budget now end up blocked and included in
                            // the flag.
                            Db.getInstance().execSQL(
                                    OrderHeaderDao.Companion.getSQLClearBlockedByNotSent()
                            );
                            isHasOverBudgetOrders = false;
                            List<String> orderHeaderIds = PromoBudgetManagerKt.getOverBudgetOrders(syncActivityClean.getOrderBudgetUsageDao());
                            if (!orderHeaderIds.isEmpty()) {
                                isHasOverBudgetOrders = true;
                                Db.getInstance().execSQL(
                                        OrderHeaderDao.Companion.getSQLSetBlockedByIds(orderHeaderIds)
                                );
                            }
                            // The upload starts only after the blocked marks are written, so visit
                            // building sees the current block state.
                            new SentVisitsUploader("startUploadVisits", container, isNeedCheckOverRemainsLogic).execute();
                        } else {
                            cancelAndSendLog();
                        }
                    }
            );
        });

        // Reset before the request so that the flag reflects only this budget sync.
        isHasOverBudgetOrders = false;
        syncActivityClean.syncPromoBudgetsOptionally(EncryptedPreferences.INSTANCE.getNetworkToken(), pointsOfSaleIds, service.getUrl());
    }

    /**
     * Returns the finished share as a whole percent, truncated. For 1 file left of 3, 1 / 3 gives
     * 33, so the result is 67. Callers pass it only when the list is not empty, so totalCount is
     * never zero.
     */
    private int calcProgress(int leftCount, int totalCount) {
        float leftShare = (float) leftCount / (float) totalCount;
        return 100 - (int) (leftShare * 100f);
    }

    /**
     * Worker that starts the visit loop after a remains or budget sync callback.
     */
    public class SentVisitsUploader extends SenderIOWorker<Void, Void, Void> {

        private final CloudBlobContainer container;
        private final boolean isNeedCheckOverRemainsLogic;

        public SentVisitsUploader(String taskName, CloudBlobContainer container, boolean isNeedCheckOverRemainsLogic) {
            super(taskName);
            this.isNeedCheckOverRemainsLogic = isNeedCheckOverRemainsLogic;
            this.container = container;
        }

        @Override
        public Void doInBackground(Void... v) {
            sentVisitsToBlob(container, isNeedCheckOverRemainsLogic);
            return null;
        }
    }

    /**
     * Worker that uploads the next visit once the previous one has been confirmed. It carries the
     * zero-based index for the progress label.
     */
    public class VisitUploader extends SenderIOWorker<Void, Void, Void> {

        private final VisitBlob visitBlob;
        private final CloudBlobContainer container;
        private final int currentNumber;

        public VisitUploader(String taskName, VisitBlob visitBlob, CloudBlobContainer container, int currentNumber) {
            super(taskName);
            this.visitBlob = visitBlob;
            this.container = container;
            this.currentNumber = currentNumber;
        }

        @Override
        public Void doInBackground(Void... v) {
            sendOneVisit(visitBlob, container, currentNumber);
            return null;
        }
    }

    /**
     * Worker used by restartSendAllVisits. It rebuilds the container from the current syncBlobQue
     * and runs the pre-step choice again.
     */
    public class InitContainerAndSentVisitsUploader extends SenderIOWorker<Void, Void, Void> {

        private final boolean isNeedCheckOverRemainsLogic;

        public InitContainerAndSentVisitsUploader(String taskName, boolean isNeedCheckOverRemainsLogic) {
            super(taskName);
            this.isNeedCheckOverRemainsLogic = isNeedCheckOverRemainsLogic;
        }

        @Override
        public Void doInBackground(Void... v) {
            initContainerAndSentVisits(isNeedCheckOverRemainsLogic);
            return null;
        }
    }
}
