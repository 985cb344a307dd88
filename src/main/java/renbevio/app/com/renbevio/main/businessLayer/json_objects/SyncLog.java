/*
 * Maps rows of the SyncLog table, one per sync attempt, each with its time, type, URL, byte count
 * and result text. Static helpers read the newest 'ok' row or the newest 'fail' row, prune old
 * rows, and add a failure row. An instance filled through its setters is stored by insertLogToDB.
 * The three writers catch every exception and pass it to ErrorHandler, while the two readers let
 * exceptions propagate to the caller.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.communication.apk_sync.SyncTypes;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.Convert;

public class SyncLog {

    /**
     * Starts as an empty string rather than null, so an instance inserted without setSyncTime
     * stores "" as its time.
     */
    private String syncTime="";
    private int syncType;
    private String syncUrl;
    private int bytes;
    private String result;


    public static SyncLog getLastDateSync(){
        SyncLog syncLog = null;
        // The descending order puts the newest row first, so this returns the latest 'ok' sync
        // still kept. Returns null when there is none.
        Cursor cursor= Db.getInstance().selectSQL("SELECT * FROM SyncLog  WHERE Result = 'ok' ORDER BY syncTime DESC");
        if(cursor!=null && cursor.getCount()>0){
            cursor.moveToPosition(0);
            syncLog = new SyncLog();
            syncLog.syncTime = cursor.getString(cursor.getColumnIndex("SyncTime"));
            syncLog.syncType = cursor.getInt(cursor.getColumnIndex("SyncType"));
            syncLog.syncUrl = cursor.getString(cursor.getColumnIndex("SyncUrl"));
            syncLog.bytes = cursor.getInt(cursor.getColumnIndex("Bytes"));
            syncLog.result = cursor.getString(cursor.getColumnIndex("Result"));
        }
        if(cursor!=null) cursor.close();
        return syncLog;
    }

    /**
     * Joins time, type, URL and result of the newest 'fail' row with single spaces; Bytes is left
     * out. Example: time T, type 3, URL U gives "T 3 U fail", and a null URL appears as the text
     * "null". Returns "" when no failed row exists.
     */
    public static String getLastError(){
        String error = "";
        Cursor cursor= Db.getInstance().selectSQL("SELECT * FROM SyncLog  WHERE Result = 'fail' ORDER BY syncTime DESC");
        if(cursor!=null && cursor.getCount()>0){
            cursor.moveToPosition(0);
            error+=cursor.getString(cursor.getColumnIndex("SyncTime"))+ " ";
            error+=cursor.getInt(cursor.getColumnIndex("SyncType"))+ " ";
            error+=cursor.getString(cursor.getColumnIndex("SyncUrl"))+ " ";
            error+=cursor.getString(cursor.getColumnIndex("Result"));
        }
        if(cursor!=null) cursor.close();
        return error;
    }

    /**
     * strftime('%s', ...) turns both sides into seconds, so rows more than one week older than the
     * current time are removed. A syncTime that SQLite cannot parse gives NULL, the comparison is
     * not true, and that row is kept.
     */
    public static void deleteOldRecords(){
        try {
            Db.getInstance().execSQL("DELETE FROM SyncLog  WHERE strftime('%s', syncTime) < strftime('%s', 'now', '-1 week');");
        }
        catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }


    /**
     * Records a row under SyncTypes.SYNC_GET_ALL with an empty URL, 0 bytes and the current time
     * from Convert. The result text is stored as given, so getLastError only finds this row when
     * the text is exactly 'fail'.
     */
    public static void insertFailLogToDB(String result){
        try {
            Object[] parameters = new Object[]{
                    Convert.getSqlDateTimeFromCalendar(),
                    SyncTypes.SYNC_GET_ALL.getId(),"",0,result
            };

            Db.getInstance().execSQL("INSERT INTO SyncLog (syncTime, syncType, syncUrl, bytes, result)  VALUES ( ?, ?, ?, ?, ?)",parameters);
        }
        catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }

    /**
     * Inserts the current field values as a new row through bound parameters. getLastDateSync and
     * getLastError only see the row when result is exactly 'ok' or 'fail'.
     */
    public void insertLogToDB(){
        try {
            Object[] parameters = new Object[]{syncTime,syncType,syncUrl,bytes,result};
            Db.getInstance().execSQL("INSERT INTO SyncLog (syncTime, syncType, syncUrl, bytes, result)  VALUES ( ?, ?, ?, ?, ?)",parameters);
        }
        catch (Exception e) {
            ErrorHandler.catchError(e);
        }
    }





    // getters and setters
    public String getSyncTime() {
        return syncTime;
    }

    public void setSyncTime(String syncTime) {
        this.syncTime = syncTime;
    }

    public int getSyncType() {
        return syncType;
    }

    public void setSyncType(int syncType) {
        this.syncType = syncType;
    }

    public String getSyncUrl() {
        return syncUrl;
    }

    public void setSyncUrl(String syncUrl) {
        this.syncUrl = syncUrl;
    }

    public int getBytes() {
        return bytes;
    }

    public void setBytes(int bytes) {
        this.bytes = bytes;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

}
