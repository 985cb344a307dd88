/*
 * Tracks one sync run in the SyncLogger table. insertSyncLog writes a row marked in progress and
 * unsent under a freshly generated logId. finishSyncLog later writes again with that same logId
 * through INSERT OR REPLACE, adding the final status and a trace id and clearing the in-progress
 * mark. finishSyncLog reuses the logId, userGuid, device model, version and imei that
 * insertSyncLog stored in fields, so both must be called on one instance and in that order. The
 * static sendSyncAllRecordAndMarkDb hands every stored log to the start screen for upload when a
 * network is available. Errors in all three are printed and swallowed.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.clean.utils.EncryptedPreferences;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Connectivity;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.Calendar;
import java.util.UUID;

import org.json.JSONObject;

public class SyncLogger {

    private String syncGuid;//синхронизация
    private String logId; //уникальный id
    private String connectionType;
    private String userGuid;
    private String deviceModel;
    private String mobileClientVersion;//версия
    private String imei;
    private String beginDate;
    private String status;
    /**
     * Set only after a finishing write succeeds. Once it is true, later finishSyncLog calls return
     * at once, so each instance finishes at most once.
     */
    private boolean hasFinish;
    private String userName;
    private String schemaName;
    private String login;
    private String traceId;

    /**
     * The employee id is stored as imei and cut to 17 characters, and the network description is
     * cut to 50. A status longer than 512 keeps its first 511 characters, so 600 characters become
     * 511. The type number becomes the syncGuid text, so 3 becomes "3". The literals 1 and 0 fill
     * inProgress and sent. If the employee id is null, isEmpty throws before logId is set, no row
     * is written, and a later finishSyncLog returns without writing.
     */
    public void insertSyncLog(Context cnx, String syncinfo, int type) {
        try {

            String date = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());
            this.imei = RenbevioContext.getInstance().getUserRenbevio().getEmployeeID();
            if (!imei.isEmpty() && imei.length() > 17) {
                imei = imei.substring(0, 17);
            }
            this.logId = UUID.randomUUID().toString();
            this.deviceModel = DeviceInfoHelper.getDeviceName();
            this.beginDate = date;
            this.mobileClientVersion = DeviceInfoHelper.getVersionName();
            this.connectionType = Connectivity.getNetworkInfTologer(cnx);
            if (connectionType.length() > 50) connectionType = connectionType.substring(0, 50);


            this.syncGuid = String.valueOf(type);
            this.status = syncinfo;
            if (status.length() > 512) status = status.substring(0, 511);

            this.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
            this.schemaName = RenbevioContext.getInstance().getUserRenbevio().getSchemaName();
            this.userName = RenbevioContext.getInstance().getUserRenbevio().getUserName();
            this.login = RenbevioContext.getInstance().getUserRenbevio().getLogin();

            Object[] parameters = new Object[]{this.syncGuid, this.logId, this.connectionType,
                    this.userGuid, this.deviceModel, this.mobileClientVersion, this.imei, this.beginDate, this.status, 1, 0, this.userName, this.schemaName, this.login};

            Db.getInstance().execSQL("INSERT OR REPLACE into SyncLogger (syncGuid, logId, " +
                    "connectionType,  userGuid, deviceModel,  mobileClientVersion, imei, beginDate, status, inProgress, sent, userName, schemaName, login) " +
                    "VALUES ( ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?, ?)", parameters);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns the "TraceId" string of a JSON object text. It gives null when the input is null,
     * when JSONTools rejects it, or when the key is missing, because getString then throws and the
     * exception is caught.
     */
    private String parseTrace(String result) {
        if (result == null) return null;
        String trace = null;
        if (JSONTools.isJSONValid(result)) {
            try {
                JSONObject jsonObject = new JSONObject(result);
                trace = jsonObject.getString("TraceId");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return trace;
    }

    /**
     * traceId is raw response text, and only its TraceId value is kept. The user names and the
     * network type are read again, but userGuid, device model, version and imei come from the
     * insertSyncLog call. Both sent and inProgress are written as 0.
     */
    public void finishSyncLog(Context cnx, String status, int type, String traceId) {
        if (hasFinish) {
            return;
        }

        try {
            if (this.logId == null) return;
            String date = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());

            Log.d("insert_syncLOG", this.logId);
            this.traceId = parseTrace(traceId);
            // The finish time replaces beginDate, so after this write the row's beginDate column
            // holds the finish time.
            this.beginDate = date;
            this.connectionType = Connectivity.getNetworkInfTologer(cnx);
            if (this.connectionType.length() > 50) this.connectionType = connectionType.substring(0, 50);

            this.status = status;
            if (this.status.length() > 512) this.status = this.status.substring(0, 511);

            this.schemaName = RenbevioContext.getInstance().getUserRenbevio().getSchemaName();
            this.userName = RenbevioContext.getInstance().getUserRenbevio().getUserName();
            this.login = RenbevioContext.getInstance().getUserRenbevio().getLogin();


            // A type of 0 keeps the syncGuid from insertSyncLog, and any other value replaces it.
            if (type != 0) this.syncGuid = String.valueOf(type);

            Object[] parameters = new Object[]{this.syncGuid, this.logId, this.connectionType,
                    this.userGuid, this.deviceModel, this.mobileClientVersion, this.imei, this.beginDate, this.status, userName, schemaName, login, this.traceId, 0, 0};


            Db.getInstance().execSQL("INSERT OR REPLACE into SyncLogger ( syncGuid,  logId, " +
                    "connectionType,  userGuid, deviceModel,  mobileClientVersion,  imei, beginDate, status, userName, schemaName, login, traceId, sent, inProgress) " +
                    "VALUES ( ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", parameters);

            hasFinish = true;

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Static synchronized, so only one thread at a time runs this body. The observer registration
     * is posted to the main looper, while sendAllSyncLogs runs at once on the calling thread. When
     * called on the main thread, the registration therefore runs after sendAllSyncLogs returns. If
     * the context is not a StartActivity, the cast throws and the exception is printed.
     */
    public static synchronized void sendSyncAllRecordAndMarkDb() {
        try {
            StartActivity ctx = (StartActivity) RenbevioContext.getInstance().getContext();
            if (NetworkUtilsKt.isNetworkAvailable(ctx)) {
                new Handler(Looper.getMainLooper()).post(() -> {

                    ctx.getSynchronizationViewModel().observeOnce(ctx.getSynchronizationViewModel().getOnSyncReady(), info -> {
                        // An ok sync-ready result clears the active sync held in RenbevioContext.
                        if (info.isOk()) {
                            try {
                                if (RenbevioContext.getInstance().getActiveSync() != null) {
                                    RenbevioContext.getInstance().setActiveSync(null);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                });

                ctx.sendAllSyncLogs(EncryptedPreferences.INSTANCE.getNetworkToken());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public String getStatus() {
        return status;
    }
}
