/*
 * Records the outcome of each location check as a row in the local GPSLog table and then, when a
 * network is available, starts a server-time lookup for that row. The three public insert methods
 * differ only in the status text, status flag, coordinates and visit-stage value they pass to one
 * private insert. That insert also reads the current visit and point of sale from RenbevioContext,
 * so both must be set before any insert. Each row is keyed by a new lowercase UUID in extid, and
 * updateServerTimeById later fills serverDateTime for the row with a given extid.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.location.Location;
import android.location.LocationManager;
import android.util.Log;

import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.utils.NetworkUtilsKt;
import renbevio.app.com.renbevio.main.communication.time.GetServerTime;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.Calendar;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonProperty;

public class GPSLog {

    @JsonProperty("id")
    private String id;

    @JsonProperty("begDeviceDateTime")
    private String begDeviceDateTime;

    @JsonProperty("endDeviceDateTime")
    private String endDeviceDateTime;

    @JsonProperty("serverDateTime")
    private String serverDateTime;

    @JsonProperty("satelliteDateTime")
    private String satelliteDateTime;

    /**
     * Serialized as visitStage; the insert path stores the same value in the isFinishVis column.
     */
    @JsonProperty("visitStage")
    private int isFinishVisit;

    @JsonProperty("visitId")
    private String visit_id;

    @JsonProperty("accuracyMode")
    private int accuracy_mode;

    @JsonProperty("gpsType")
    private int gps_type;

    @JsonProperty("eventLatitude")
    private double latitude;

    @JsonProperty("eventLongitude")
    private double longitude;

    @JsonProperty("distance")
    private double distance;

    /**
     * Serialized as salePointId.
     */
    @JsonProperty("salePointId")
    private String tt_id;

    @JsonProperty("statusMessage")
    private String statusMessage;

    @JsonProperty("status")
    private int status;

    public static void insertTimeoutLocationLog(int type, int isFinishVis, String begtime) {
        // No fix was obtained, so a new Location holding only the passive provider name supplies
        // latitude, longitude, accuracy and satellite time; distance is 0 and status is 0.
        insertNewGPSlog(LocationLog.TIMEOUT.getLogText(), 0, 0, new Location(LocationManager.PASSIVE_PROVIDER), type, isFinishVis, begtime);
    }

    public static void insertNoEnabledLocationLog(boolean isFinishVis, String begtime) {
        // The gps type is fixed at 3 and the flag is inverted before storing: isFinishVis true
        // gives 0 and false gives 1. The other two entry points pass their int through unchanged.
        insertNewGPSlog(LocationLog.SETTINGS_FAIL.getLogText(), 0, 0, new Location(LocationManager.PASSIVE_PROVIDER), 3, !isFinishVis ? 1 : 0, begtime);
    }

    public static void insertFindLocationLog(double distance, Location loc, int type, int isFinishVis, String begtime)
    {
        // The only entry point that stores status 1 and the caller's own distance and Location.
        insertNewGPSlog(LocationLog.LOCATION_OK.getLogText(), 1, distance, loc, type, isFinishVis, begtime);
    }

    private static void insertNewGPSlog(String statusMessage, int status, double dist, Location loc, int type, int isFinishVis, String begtime)
    {
        // Any exception, including one from a missing current visit or point of sale, is caught
        // and only printed, so the caller gets no signal; a failure before execSQL leaves no row.
        try
        {
            // The same device time goes into both the time and endDeviceDateTime columns, while
            // begDeviceDateTime comes from the caller's begtime.
            String DateTime = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());
            String sattime = Convert.getSqlDateTimeFromLocationWithTZ(loc);

            Log.d("FINISH GPS", String.valueOf(isFinishVis));

            // Generated here rather than by the database so the same key can be handed to
            // GetServerTime below.
            String extid = UUID.randomUUID().toString().toLowerCase();

            // Values bind to the column list in sql2 strictly by position: 22 values, 22 columns
            // and 22 placeholders, so adding or moving a column means editing both together. sent
            // starts at 0 and serverDateTime at null.
            Object[] args = {
                    extid,                                                                  //extid
                    DateTime,                                                               //time
                    null,                                                                   //user_id
                    null,                                                                   //cheme
                    RenbevioContext.getInstance().getCurrentVisit().getId(),                   //visit_id
                    DeviceInfoHelper.getLocationMode(App.getApp()),                           //accuracy_mode
                    loc.getAccuracy(),                                                      //accuracy_met
                    type,                                                                   //gps_type
                    loc.getLatitude(),                                                      //latitude
                    loc.getLongitude(),                                                     //longitude
                    null,                                                                   //tt_latitude
                    null,                                                                   //tt_longitude
                    dist,                                                                   //distance
                    0,                                                                      //sent
                    isFinishVis,                                                            //isFinishVis
                    RenbevioContext.getInstance().getCurrentPointOfSale().getExtID(),          //tt_id
                    begtime,                                                                //begDevTime
                    DateTime,                                                               //endDevTime
                    null,                                                                   //servertime
                    sattime,                                                                 //sattime
                    statusMessage,
                    status
            };

            String sql2 = "INSERT into GPSLog (extid, time, user_id, cheme, visit_id,  accuracy_mode, accuracy_met, gps_type, " +
                    "latitude, longitude, tt_latitude,  tt_longitude, distance, sent, isFinishVis, tt_id, begDeviceDateTime, endDeviceDateTime, serverDateTime, satelliteDateTime, statusMessage, status) " +
                    "VALUES ( ?, ?, ?, ?, ? ,?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
            Db.getInstance().execSQL(sql2, args);

            // Without a network the lookup is skipped and serverDateTime stays null for this row.
            if (NetworkUtilsKt.isNetworkAvailable(App.getApp()))
                new GetServerTime(extid).execute();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Sets serverDateTime on the row whose extid equals id; an unknown id changes no rows, and
     * errors are printed rather than thrown.
     */
    public static void updateServerTimeById(String id, String servertime) {
        try {
            String sql = "UPDATE GPSLog SET serverDateTime =? WHERE extid = ?";
            Object[] args = {servertime, id};
            Db.getInstance().execSQL(sql, args);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    public String getVisit_id() {
        return visit_id;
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

    public void setLongitude(double longtitude) {
        this.longitude = longtitude;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public String getTt_id() {
        return tt_id;
    }

    public void setTt_id(String tt_id) {
        this.tt_id = tt_id;
    }

    /**
     * Each constant's text is what ends up in the statusMessage column.
     */
    enum LocationLog {
        TIMEOUT ("fail - timeout"),
        SETTINGS_FAIL ("fail - REQUEST_CHECK_SETTINGS"),
        LOCATION_OK ("find location - ok");

        private final String logText;

        LocationLog(String s) {
            logText = s;
        }

        public String getLogText() {
            return logText;
        }
    }
}
