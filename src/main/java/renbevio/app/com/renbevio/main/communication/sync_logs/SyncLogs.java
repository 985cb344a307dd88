/*
 * Tracks one sync run's log record through the active-sync slot in RenbevioContext. A create
 * method builds a new SyncLogger, stores it as active and inserts its start entry. A later finish
 * or error method writes an end message and a sync type id to that same logger, then calls
 * SyncLogger.sendSyncAllRecordAndMarkDb. A finish call made when no logger is active does nothing,
 * so a create call must come first. Only some finish methods clear the slot; the others leave the
 * logger active, so another call here can still write to it.
 */
package renbevio.app.com.renbevio.main.communication.sync_logs;

import android.content.Context;

import com.octo.android.robospice.persistence.exception.SpiceException;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncLogger;
import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

/**
 * Static helpers that record a sync run's start and outcome on the logger held as the active sync
 * in RenbevioContext. Every method catches its own exceptions, so a logging failure never reaches the
 * sync code that calls it.
 */
public class SyncLogs {

    /**
     * Messages built from SYNC_ERROR or SYNC_POINTS_FAIL get the method name and the exception
     * text appended after the trailing "- ".
     */
    public static final String SYNC_BACK_START = "start sync background";
    private static final String SYNC_START = "start sync";
    private static final String SYNC_ERROR = "sync fail - ";
    private static final String SYNC_SEND_OK = "finish sync send ok";
    private static final String SYNC_GET_FINISH = "finish sync receive ok";
    private static final String SYNC_POINTS_START = "start sync points";
    private static final String SYNC_POINTS_OK = "finish sync send and receive points ok";
    private static final String SYNC_POINTS_CANCEL_USER = "sync points fail - sync cancel by USER";
    private static final String SYNC_POINTS_FAIL = "sync points fail - ";
    public static final String SYNC_FILES_SEND_ERROR = "sync fail - azure container fail connection";
    public static final String SYNC_POINTS_FAIL_BLOB = "sync fail - blob error";
    public static final String SYNC_BACK_FINISH = "finish sync background ok";
    public static final String SYNC_BLOB_FINISH = "finish sync send blob all ok";
    public static final String SYNC_FILES_BLOB_ERROR = "Error send photos to blob";
    public static final String SYNC_USER_CANCEL = "sync fail - sync cancel by USER";

    /**
     * Ends the run with SYNC_ERROR plus the exception text under type id 544, sends the records,
     * and then empties the active slot.
     */
    public static void errorSyncLogBlob(SpiceException spiceException) {
        try {
            SyncLogger active = RenbevioContext.getInstance().getActiveSync();
            if (active != null) {
                // No Context is passed in here, so the app-wide context from RenbevioContext is used.
                active.finishSyncLog(RenbevioContext.getInstance().getContext(), SYNC_ERROR + spiceException.toString(), 544, null);
                SyncLogger.sendSyncAllRecordAndMarkDb();
                // The slot is cleared only after finishSyncLog and the send both return; if either
                // throws, the catch skips this line and the logger stays active.
                RenbevioContext.getInstance().setActiveSync(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The exception text is appended straight after SYNC_FILES_SEND_ERROR with no separator, under
     * the SYNC_SEND_ALL type, and the slot is cleared afterwards.
     */
    public static void sendFilesErrorLog(Exception ex) {
        try {
            SyncLogger active = RenbevioContext.getInstance().getActiveSync();
            if (active != null) {
                active.finishSyncLog(RenbevioContext.getInstance().getContext(), SYNC_FILES_SEND_ERROR + ex.toString(), SyncTypes.SYNC_SEND_ALL.getId(), null);
                SyncLogger.sendSyncAllRecordAndMarkDb();
                RenbevioContext.getInstance().setActiveSync(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Records send success but keeps the logger active, so a later finish call in this class can
     * still write to it.
     */
    public static void sendFinishLogSendData(Context cxt) {
        try {
            SyncLogger active = RenbevioContext.getInstance().getActiveSync();
            if (active != null) {
                active.finishSyncLog(cxt, SYNC_SEND_OK, SyncTypes.SYNC_SEND_ALL.getId(), null);
                SyncLogger.sendSyncAllRecordAndMarkDb();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a blob failure under SYNC_SEND_ALL without clearing the active logger.
     */
    public static void errorBlobSend(Context cxt) {
        try {
            SyncLogger active = RenbevioContext.getInstance().getActiveSync();
            if (active != null) {
                active.finishSyncLog(cxt, SYNC_POINTS_FAIL_BLOB, SyncTypes.SYNC_SEND_ALL.getId(), null);
                SyncLogger.sendSyncAllRecordAndMarkDb();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * open_from_view true writes SYNC_BLOB_FINISH and false writes SYNC_BACK_FINISH, both under
     * type id 544; the logger stays active.
     */
    public static void finishSyncLogBlob(Context cxt, boolean open_from_view) {
        try {
            SyncLogger active = RenbevioContext.getInstance().getActiveSync();
            if (active != null) {
                active.finishSyncLog(cxt, open_from_view ? SYNC_BLOB_FINISH : SYNC_BACK_FINISH, 544, null);
                SyncLogger.sendSyncAllRecordAndMarkDb();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike setUserCancelPointsFinishLog, this cancel path leaves the logger in the active slot.
     */
    public static void setUserCancelFinishLog(Context c) {
        try {
            SyncLogger active = RenbevioContext.getInstance().getActiveSync();
            if (active != null) {
                active.finishSyncLog(c, SYNC_USER_CANCEL, SyncTypes.SYNC_SEND_ALL.getId(), null);
                SyncLogger.sendSyncAllRecordAndMarkDb();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any logger already active is replaced without being finished. Because it is stored before
     * insertSyncLog runs, the logger stays active even if the insert throws.
     */
    public static void createSyncStartLogByPoints(Context cxt) {
        try {
            SyncLogger syncLogger = new SyncLogger();
            RenbevioContext.getInstance().setActiveSync(syncLogger);
            syncLogger.insertSyncLog(cxt, SYNC_POINTS_START, SyncTypes.SYNC_GET_INFO_FOR_ADD_POINT.getId());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * This is the only method that passes mutexLog through. For example, method "load" with an
     * IOException "timeout" gives "sync points fail - load java.io.IOException: timeout". The slot
     * is not cleared.
     */
    public static void sendErrorPointsLog(Context cxt, Exception ex, String method, String mutexLog) {
        try {
            SyncLogger activeSync = RenbevioContext.getInstance().getActiveSync();
            if (activeSync != null) {
                activeSync.finishSyncLog(cxt, SYNC_POINTS_FAIL + method + " " + ex.toString(), SyncTypes.SYNC_GET_INFO_FOR_ADD_POINT.getId(), mutexLog);
                SyncLogger.sendSyncAllRecordAndMarkDb();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Successful end of a points run; clearing the slot afterwards means the next run has to call
     * a create method again.
     */
    public static void finishLogByPoints(Context cxt) {
        try {
            SyncLogger active = RenbevioContext.getInstance().getActiveSync();
            if (active != null) {

                active.finishSyncLog(cxt, SYNC_POINTS_OK, SyncTypes.SYNC_GET_INFO_FOR_ADD_POINT.getId(), null);
                SyncLogger.sendSyncAllRecordAndMarkDb();
                RenbevioContext.getInstance().setActiveSync(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setUserCancelPointsFinishLog(Context c) {
        try {
            SyncLogger active = RenbevioContext.getInstance().getActiveSync();
            if (active != null) {
                active.finishSyncLog(c, SYNC_POINTS_CANCEL_USER, SyncTypes.SYNC_GET_INFO_FOR_ADD_POINT.getId(), null);
                SyncLogger.sendSyncAllRecordAndMarkDb();
                RenbevioContext.getInstance().setActiveSync(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * syncId comes from the caller rather than a fixed SyncTypes value; the slot is cleared on
     * success.
     */
    public static void sendFinishLogGetData(Context cxt, int syncId) {
        try {
            SyncLogger syncLogger = RenbevioContext.getInstance().getActiveSync();
            if (syncLogger != null) {
                syncLogger.finishSyncLog(cxt, SYNC_GET_FINISH, syncId, null);
                SyncLogger.sendSyncAllRecordAndMarkDb();
                RenbevioContext.getInstance().setActiveSync(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same sequence as createSyncStartLogByPoints, but with SYNC_START and the type chosen by the
     * caller.
     */
    public static void createSyncStartLog(Context cxt, int syncType) {
        try {
            SyncLogger syncLogger = new SyncLogger();
            RenbevioContext.getInstance().setActiveSync(syncLogger);
            syncLogger.insertSyncLog(cxt, SYNC_START, syncType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No Context parameter, so the app-wide context is used. The message is SYNC_ERROR, method, a
     * space and the exception text, and the logger stays active.
     */
    public static void sendErrorLog(Exception exception, String method, int syncId) {
        try {
            SyncLogger active = RenbevioContext.getInstance().getActiveSync();
            if (active != null) {
                active.finishSyncLog(RenbevioContext.getInstance().getContext(), SYNC_ERROR + method + " " + exception.toString(), syncId, null);
                SyncLogger.sendSyncAllRecordAndMarkDb();

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
