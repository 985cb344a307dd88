/*
 * Runs the end-of-day upload. startSend wraps the current SyncActivityClean in a
 * SynchronizeSendForced worker, which records a sync start and, in its background step, hands the
 * data to a TaskSendToBlob under sync condition SYNC_END_DAY. The caller's CallBackListener hears
 * about the start from the worker, and about the finish or an error from TaskSendToBlob's
 * callbacks. cancelSync cancels and drops the worker, and onPressFinishLoad drops the
 * TaskSendToBlob reference.
 */
package renbevio.app.com.renbevio.main.communication.forcedendwork;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLogger;
import renbevio.app.com.renbevio.main.clean.presentation.activity.SyncActivityClean;
import renbevio.app.com.renbevio.main.communication.apk_sync.CoroutinesWorker;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncConditions;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes;
import renbevio.app.com.renbevio.main.communication.sync_blob_file.TaskSendToBlob;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

import ua.at.tsvetkov.util.logger.Log;

public class SendDataForcedEndDay {

    /**
     * Set by startSend and cleared by cancelSync; a second startSend replaces it without
     * cancelling the previous worker.
     */
    private SynchronizeSendForced synchronizeSendLogicTask;
    /**
     * Created inside the worker's doInBackground and held here so that onPressFinishLoad can
     * release it.
     */
    private TaskSendToBlob taskSendToBlob;

    public SendDataForcedEndDay() {
    }

    /**
     * The current RenbevioContext context must be a SyncActivityClean. Otherwise the cast throws, the
     * error goes to ErrorHandler, nothing is sent and the listener receives onUploadError.
     */
    public void startSend(CallBackListener synchronizeInterface) {
        try {
            synchronizeSendLogicTask = new SynchronizeSendForced((SyncActivityClean) RenbevioContext.getInstance().getContext());
            synchronizeSendLogicTask.setCallBackListener(synchronizeInterface);
            synchronizeSendLogicTask.startAsyncSyncTask();
        } catch (Exception e) {
            ErrorHandler.catchError(e);
            if (synchronizeInterface != null) {
                synchronizeInterface.onUploadError(String.valueOf(e));
            }
        }
    }

    public void cancelSync() {
        try {
            if (synchronizeSendLogicTask != null) {
                // cancel(true) asks the worker to stop; dropping the reference afterwards means a
                // repeated cancelSync does nothing.
                synchronizeSendLogicTask.pressCancelLoad();
                synchronizeSendLogicTask = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPressFinishLoad() {
        // Only the reference is cleared; the blob task itself is not told to stop.
        if (taskSendToBlob != null) {
            taskSendToBlob = null;
        }
    }

    class SynchronizeSendForced extends CoroutinesWorker<Integer, Integer, Integer> {
        private final SyncActivityClean syncActivityClean;
        private CallBackListener callBackListener;

        public SynchronizeSendForced(SyncActivityClean syncActivity) {
            super("");
            this.syncActivityClean = syncActivity;
        }

        public void startAsyncSyncTask() {
            try {
                SyncLogger syncLogger = new SyncLogger();
                RenbevioContext.getInstance().setActiveSync(syncLogger);
                // A failure while recording the sync start is only printed, and execute still runs
                // the worker.
                syncLogger.insertSyncLog(syncActivityClean, "start sync", SyncTypes.SYNC_SEND_ALL.getId());
            } catch (Exception e) {
                e.printStackTrace();
            }
            execute();
        }

        public void setCallBackListener(CallBackListener callBackListener) {
            this.callBackListener = callBackListener;
        }

        public void pressCancelLoad() {
            cancel(true);
        }

        @Override
        public Integer doInBackground(Integer... params) {

            // The caller's onUploadStart comes from the background step, not from startSend
            // itself.
            if (callBackListener != null) {
                callBackListener.onUploadStart();
            }

            int syncType = SyncTypes.SYNC_SEND_ALL.getId();
            taskSendToBlob = new TaskSendToBlob(syncActivityClean, true,
                    false, SyncConditions.SYNC_END_DAY.getId());
            taskSendToBlob.setCallBackListener(new TaskSendToBlob.CallBackUploadUserDataListener() {

                @Override
                public void onUploadStart() {

                    Log.d("onUploadStartForced");
                }

                @Override
                public void onUploadFinish() {
                    if (callBackListener != null) {
                        callBackListener.onUploadFinish();
                    }
                }

                @Override
                public void onUploadError(Exception e) {
                    // Every blob error is reported with the fixed text "Sync Blob"; the exception
                    // itself is not passed on.
                    if (callBackListener != null) {
                        callBackListener.onUploadError("Sync Blob");
                    }
                }

                @Override
                public void onPublishProgress(int numberSend) {
                    Log.d("onPublishProgress");
                }
            });
            taskSendToBlob.startSynchronizeLogicTaskSendToBlob(syncType);

            // The result is always 0; completion is signalled only through the listener callbacks.
            return 0;
        }

    }

    /**
     * SendForegroundService maps onUploadFinish to closing the app and onUploadError to scheduling
     * a retry.
     */
    public interface CallBackListener {

        void onUploadStart();

        void onUploadFinish();

        void onUploadError(String error);
    }


}
