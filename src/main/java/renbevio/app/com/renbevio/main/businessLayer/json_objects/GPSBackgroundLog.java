/*
 * Records device locations in the GPSBackgroundLogs table and reads unsent rows back as one batch
 * ready for JSON. insertLocationForeground takes visit, stage and step either from the live
 * RenbevioContext or from stored database state, and writes a row only for certain stages.
 * getNotSendGPSLogs collects every row with sent = 0 under the current user's guid. The Jackson
 * JsonProperty names on the fields set the keys used when the batch is serialized.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.Context;
import android.database.Cursor;
import android.location.Location;
import android.util.Log;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.utils.Convert;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonProperty;

public class GPSBackgroundLog {

    @JsonProperty("id")
    private String id = null;
    @JsonProperty("stageId")
    private int stageId;
    @JsonProperty("stepId")
    private String stepId;
    @JsonProperty("eventLatitude")
    private double eventLatitude;
    @JsonProperty("eventLongitude")
    private double eventLongitude;
    @JsonProperty("visitId")
    private String visitId;
    /**
     * insertLocationForeground fills eventDateTime with the device clock time at insert, and
     * serverDateTime with the time taken from the Location; both are SQL strings with time zone.
     */
    @JsonProperty("eventDateTime")
    private String eventDateTime;
    @JsonProperty("serverDateTime")
    private String serverDateTime;
    /**
     * No JsonProperty, and getNotSendGPSLogs never sets it, so loaded objects keep 0.
     */
    private int sent;

    /**
     * userGuid is read before the try, so an exception there reaches the caller. Errors during the
     * query or while reading rows are printed and leave items empty or partial. Rows are copied in
     * cursor order.
     */
    public static GPSBackgroundLog.GPSBackgroundLogsList getNotSendGPSLogs() {
        GPSBackgroundLog.GPSBackgroundLogsList notSentGPS = new GPSBackgroundLog.GPSBackgroundLogsList();
        notSentGPS.gpsLoggerLists = new ArrayList<>();
        notSentGPS.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
        try {
            Db db = Db.getInstance();
            String sqlQuery = "SELECT * FROM GPSBackgroundLogs WHERE sent = 0;";
            Cursor cursor = db.selectSQL(sqlQuery);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        GPSBackgroundLog notSent = new GPSBackgroundLog();
                        notSent.id = cursor.getString(cursor.getColumnIndex("id"));
                        notSent.stageId = cursor.getInt(cursor.getColumnIndex("stageId"));
                        notSent.stepId = cursor.getString(cursor.getColumnIndex("stepId"));
                        notSent.eventLatitude = cursor.getDouble(cursor.getColumnIndex("eventLatitude"));
                        notSent.eventLongitude = cursor.getDouble(cursor.getColumnIndex("eventLongitude"));
                        notSent.visitId = cursor.getString(cursor.getColumnIndex("visitId"));
                        notSent.eventDateTime = cursor.getString(cursor.getColumnIndex("eventDateTime"));
                        notSent.serverDateTime = cursor.getString(cursor.getColumnIndex("serverDateTime"));
                        notSentGPS.gpsLoggerLists.add(notSent);
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return notSentGPS;
    }


    /**
     * Serialized as userGuid plus items. items starts as null, but getNotSendGPSLogs always
     * replaces it with a list, which may be empty.
     */
    public static class GPSBackgroundLogsList {

        @JsonProperty("userGuid")
        public String userGuid;
        @JsonProperty("items")
        public List<GPSBackgroundLog> gpsLoggerLists = null;
    }

    /**
     * killed chooses where visit, stage and step come from: the live RenbevioContext when false, or
     * the stored database state when true.
     */
    public static void insertLocationForeground(Location location, Context cnx, boolean killed) {
        try {
            // Each call makes a new lower-case UUID as the row id.
            String id = UUID.randomUUID().toString().toLowerCase();

            String logDateTime = Convert.getSqlDateTimeFromCalendarWithTZ(Calendar.getInstance());
            String locationDateTime = Convert.getSqlDateTimeFromLocationWithTZ(location);
            String visitId = null;
            String stepId = null;
            String stageId = null;
            if (!killed) {
                Visits currentVisit = RenbevioContext.getInstance().getCurrentVisit();
                visitId = currentVisit != null ? currentVisit.getId() : null;
                stageId = String.valueOf(RenbevioContext.getInstance().getCodeOfSteps());
                String stepC = RenbevioContext.getInstance().getCurStep();
                // A step value of "0" is stored as null.
                stepId = stepC != null && stepC.equals("0") ? null : stepC;
            } else {
                try {
                    Visits visitsDb = Visits.getActiveVisitDB(Db.getInstance());
                    visitId = visitsDb != null ? visitsDb.getId() : null;
                    stageId = String.valueOf(Stages.getInProgressStage(Db.getInstance()));
                    stepId = Steps.getInProgressStepByDb(Db.getInstance());
                } catch (Exception e) {
                    e.printStackTrace();
                    visitId = null;
                    stageId = null;
                    stepId = null;
                }
            }

            // A row is written only when the stage is known and is neither "1" nor "32": stage "5"
            // is stored, stage "32" is not. Location is read only inside this branch.
            if (stageId != null && !stageId.equals("1") && !stageId.equals("32")) {
                String sqlQuery = "INSERT INTO GPSBackgroundLogs (id, eventDateTime, serverDateTime, visitId, stageId, stepId, eventLatitude, eventLongitude) " +
                        "VALUES (?, ?, ?, ?, ?, ?, ?, ?);";

                Object[] bindArgs = new Object[]{id, logDateTime, locationDateTime, visitId, stageId, stepId, location.getLatitude(), location.getLongitude()};
                // When Db.getInstance() returns null the row is dropped, but the debug lines below
                // are still logged.
                if (Db.getInstance() != null) {
                    Db.getInstance().execSQL(sqlQuery, bindArgs);
                }
                Log.d("GPS_FOREGROUND_log", "insert");
                Log.d("GPS_FOREGROUND_Step", String.valueOf(stepId));
                Log.d("GPS_FOREGROUND_Stage", String.valueOf(stageId));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
