/*
 * Turns the GPS log rows recorded for one visit into JSON-ready objects and deletes rows by visit.
 * getNotSendGPSLogs reads every GPSLog row with the given visit_id into a GPSLogBlob. Several
 * fields have Gson keys that differ from their column names; for example, isFinishVis is sent as
 * visitStage and extid as id. deleteSentLogByVisit removes all GPSLog rows for that visit_id. Both
 * methods double single quotes in the visit id when building SQL, and both print and swallow
 * exceptions.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import android.database.Cursor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

public class GPSLogBlob {
    @SerializedName("begDeviceDateTime")
    @Expose
    private String begDeviceDateTime;

    @SerializedName("endDeviceDateTime")
    @Expose
    private String endDeviceDateTime;

    @SerializedName("serverDateTime")
    @Expose
    private String serverDateTime;

    @SerializedName("satelliteDateTime")
    @Expose
    private String satelliteDateTime;

    /**
     * Read from the visit_id column and sent as visitId; this column is also the key both static
     * methods filter on.
     */
    @SerializedName("visitId")
    @Expose
    private String visit_id;

    /**
     * Never negative when filled by getNotSendGPSLogs, because negative column values are clamped
     * to 0 there.
     */
    @SerializedName("accuracyMode")
    @Expose
    private int accuracy_mode ;

    @SerializedName("gpsType")
    @Expose
    private int gps_type;

    @SerializedName("eventLatitude")
    @Expose
    private double latitude;

    @SerializedName("eventLongitude")
    @Expose
    private double longitude;

    @SerializedName("distance")
    @Expose
    private double distance;

    /**
     * Read from column isFinishVis as a raw int and serialized as visitStage.
     */
    @SerializedName("visitStage")
    @Expose
    private int isFinishVisit;

    @SerializedName("salePointId")
    @Expose
    private String tt_id;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("status")
    @Expose
    private int status;

    @SerializedName("statusMessage")
    @Expose
    private String statusMessage;

    public static class GPSLogBlobList extends ArrayList<GPSLogBlob> {
    }

   /**
    * Returns null rather than an empty list whenever the list ends up empty, so callers must
    * null-check. That covers a null cursor, no matching rows, or an exception before the first row
    * is added.
    */
   static GPSLogBlobList getNotSendGPSLogs(String visitid) {
        GPSLogBlobList resultList = new GPSLogBlobList();
        try {
            String safeVisitId = visitid == null ? null : visitid.replace("'", "''");
            String sql = "SELECT * FROM GPSLog WHERE visit_id ='" +safeVisitId+"';";
            Cursor c = Db.getInstance().selectSQL(sql);
            if (c != null && c.getCount() > 0) {
                for (int i = 0; i < c.getCount(); i++) {
                    c.moveToPosition(i);
                    GPSLogBlob GPSLogBlob = new GPSLogBlob();
                    GPSLogBlob.begDeviceDateTime = c.getString(c.getColumnIndex("begDeviceDateTime"));
                    GPSLogBlob.endDeviceDateTime = c.getString(c.getColumnIndex("endDeviceDateTime"));
                    GPSLogBlob.serverDateTime = c.getString(c.getColumnIndex("serverDateTime"));
                    GPSLogBlob.satelliteDateTime = c.getString(c.getColumnIndex("satelliteDateTime"));
                    GPSLogBlob.visit_id = c.getString(c.getColumnIndex("visit_id"));
                    int accuracyModeValue = c.getInt(c.getColumnIndex("accuracy_mode"));
                    // A stored -1 is sent as accuracyMode 0; values of 0 and above pass unchanged.
                    if (accuracyModeValue < 0)
                        accuracyModeValue = 0;
                    GPSLogBlob.accuracy_mode = accuracyModeValue;
                    GPSLogBlob.gps_type = c.getInt(c.getColumnIndex("gps_type"));
                    GPSLogBlob.latitude = c.getDouble(c.getColumnIndex("latitude"));
                    GPSLogBlob.longitude = c.getDouble(c.getColumnIndex("longitude"));
                    GPSLogBlob.distance = c.getDouble(c.getColumnIndex("distance"));
                    GPSLogBlob.isFinishVisit = c.getInt(c.getColumnIndex("isFinishVis"));
                    GPSLogBlob.tt_id = c.getString(c.getColumnIndex("tt_id"));
                    // The extid column feeds the JSON key id, not a field named extid.
                    GPSLogBlob.id = c.getString(c.getColumnIndex("extid"));
                    GPSLogBlob.status = c.getInt (c.getColumnIndex("status"));
                    GPSLogBlob.statusMessage = c.getString(c.getColumnIndex("statusMessage"));
                    resultList.add(GPSLogBlob);
                }
            }
            if (c != null)
                c.close();
        } catch (Exception ex){
            ex.printStackTrace();
        }
        return (resultList.size() > 0) ? resultList : null;
    }

    /**
     * Removes every row with this visit_id regardless of status, so a later getNotSendGPSLogs for
     * the same visit returns null.
     */
    public static void deleteSentLogByVisit (String visitid){
        try {
            String safeVisitId = visitid == null ? null : visitid.replace("'", "''");
            String sql = "DELETE FROM GPSLog WHERE visit_id ='" + safeVisitId+"';";
            Db.getInstance().execSQL(sql);
        } catch (Exception ex){ ex.printStackTrace();
        }
    }


    /**
     * Accessors cover only some fields. The date-time, id, status and statusMessage fields have
     * none, and within this class only getNotSendGPSLogs fills them.
     */
    public String getVisit_id() {
        return visit_id;
    }

    public void setVisit_id(String visit_id) {
        this.visit_id = visit_id;
    }

    public int getAccuracy_mode() {
        return accuracy_mode;
    }

    public void setAccuracy_mode(int accuracy_mode) {
        this.accuracy_mode = accuracy_mode;
    }

    public int getGps_type() {
        return gps_type;
    }

    public void setGps_type(int gps_type) {
        this.gps_type = gps_type;
    }

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public int getIsFinishVisit() {
        return isFinishVisit;
    }

    public void setIsFinishVisit(int isFinishVisit) {
        this.isFinishVisit = isFinishVisit;
    }

    /**
     * tt_id is serialized under the JSON key salePointId.
     */
    public String getTt_id() {
        return tt_id;
    }

    public void setTt_id(String tt_id) {
        this.tt_id = tt_id;
    }
}
