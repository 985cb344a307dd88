/*
 * Writes start, finish, cancel and error entries for personal-assignment sync through a single
 * SyncLogger, using the context from RenbevioContext. Cancel and error entries are followed at
 * once by sending all log records, and finish entries only on request. Every method catches and
 * prints its own exceptions, so logging does not interrupt the sync chain.
 */
package renbevio.app.com.renbevio.main.communication.personalAssignments;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLogger;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

public class AssignmentsSyncLogs {
    private static final String SYNC_PA_ERROR = "sync fail in send PersonalAssignments";
    private static final String SYNC_PA_FINISH = "sync PersonalAssignments OK";
    private static final String SYNC_PA_START = "sync start PersonalAssignments";
    private static final String SYNC_PA_USER_CANCEL = "sync PersonalAssignments USER PRESS CANCEL";
    private SyncLogger syncLogger = new SyncLogger();

     /**
      * Package-private, so only classes in this package can create it.
      */
     AssignmentsSyncLogs() {
    }

    public void sendStartLog() {
        try {
            syncLogger.insertSyncLog(RenbevioContext.getInstance().getContext(), SYNC_PA_START, 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUserCancelFinishLog() {
        try {
            syncLogger.finishSyncLog(RenbevioContext.getInstance().getContext(), SYNC_PA_USER_CANCEL, 1, null);
            SyncLogger.sendSyncAllRecordAndMarkDb();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * needNowSendLog decides whether the records are sent now or stay stored for a later send.
     */
    public void sendFinishLog(boolean needNowSendLog) {
        try {
            syncLogger.finishSyncLog(RenbevioContext.getInstance().getContext(), SYNC_PA_FINISH, 1, null);
            if (needNowSendLog) {
                SyncLogger.sendSyncAllRecordAndMarkDb();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void sendErrorLog(Exception ex) {
        try {
            // The exception text is appended straight after the message with no separator.
            String errMsg = SYNC_PA_ERROR + ex.toString();
            syncLogger.finishSyncLog(RenbevioContext.getInstance().getContext(), errMsg, 1, null);
            SyncLogger.sendSyncAllRecordAndMarkDb();
            // Clears the logger, so this instance writes no further entries; any later call ends
            // in its catch.
            syncLogger = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
