/*
 * Builds diagnostic and suspicious activity events and stores them in the local FakeEvent table.
 * Each factory sets the employee id to the current user's GUID, an optional visit id, a
 * description and a numeric event id, then hands the object to insertEvent, which writes the four
 * values as one row. The ids pair with descriptions as follows: 1 for the failed GPS check, 2 for
 * a time or time zone change, 3 for a failed photo check, 4 for a backup restore with or without a
 * photo, 5 for a photo event with a caller-given description, and 7 for the root check with memory
 * figures. Most factories read the user and visit from RenbevioContext, while insertTimeEvent
 * reads both from the database.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.Context;
import android.util.Log;

import com.scottyab.rootbeer.RootBeer;

import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.utils.DeviceUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import org.codehaus.jackson.annotate.JsonProperty;

public class FakeEvent {


    @JsonProperty("visitId")
    private String visitId;
    @JsonProperty("employeeId")
    private String employeeId;
    @JsonProperty("fakeEventId")
    private Integer fakeEventId;
    @JsonProperty("eventDescription")
    private String eventDescription;

    /**
     * Has no try block, so an exception from reading the user or current visit reaches the caller
     * before anything is written.
     */
    public static void insertGPSFakeEvent(Context cnx){
        FakeEvent fakeEvent = new FakeEvent();
        fakeEvent.setEmployeeId(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        fakeEvent.setVisitId(RenbevioContext.getInstance().getCurrentVisit().getId());
        fakeEvent.setEventDescription("fake gps check fail");
        fakeEvent.setFakeEventId( 1);
        insertEvent(fakeEvent, cnx, false);
    }

    /**
     * Package-private, unlike most other factories.
     */
    static void insertVisitFakePhotos(Context cnx, String strVisitId, String photoPath){
        FakeEvent fakeEvent = new FakeEvent();
        fakeEvent.setEmployeeId(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        fakeEvent.setVisitId(strVisitId);
        fakeEvent.setEventDescription("photos check fail - " + photoPath);
        fakeEvent.setFakeEventId( 3);
        insertEvent(fakeEvent, cnx, false);
    }

    /**
     * Shares event id 4 with insertVisitFromRes; the description keeps the photo path so the two
     * can be told apart.
     */
    static void insertVisitFakePhotosFromRes(Context cnx, String strVisitId, String photoPath){
        FakeEvent fakeEvent = new FakeEvent();
        fakeEvent.setEmployeeId(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        fakeEvent.setVisitId(strVisitId);
        fakeEvent.setEventDescription("RestoreBackup photo - "+ photoPath);
        fakeEvent.setFakeEventId( 4);
        insertEvent(fakeEvent, cnx, false);
    }

    /**
     * No visit id is set, so the row is stored with a null visitId.
     */
    public static void insertVisitFakeEventRoot(final Context context){
        try {
            FakeEvent fakeEvent = new FakeEvent();
            RootBeer rootBeer = new RootBeer(context);
            // The description joins the RootBeer result, free external memory and available RAM
            // into one string.
            fakeEvent.setEventDescription("isRooted - "
                    + rootBeer.isRooted()
                    + ";Free memory: "
                    + DeviceUtils.getAvailableExternalMemorySize()
                    + " "
                    + DeviceUtils.getAvailableRAM(App.getApp()));
            fakeEvent.setEmployeeId(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
            fakeEvent.setFakeEventId(7);
            insertEvent(fakeEvent, context, false);
        } catch (Exception ex){
            // Errors go to ErrorHandler here rather than being only printed.
            ErrorHandler.catchError(ex);
        }
    }

    /**
     * Same arguments as the package-private overload plus a description, but stored under event id
     * 5 instead of 4.
     */
    public static void insertVisitFakePhotosFromRes(Context cnx, String strVisitId, String photoPath, String eventDescription) {
        FakeEvent fakeEvent = new FakeEvent();
        fakeEvent.setEmployeeId(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        fakeEvent.setVisitId(strVisitId);
        fakeEvent.setEventDescription(eventDescription + " - " + photoPath);
        fakeEvent.setFakeEventId( 5);
        insertEvent(fakeEvent, cnx, false);
    }

    public static void insertVisitFromRes(Context cnx, String strVisitId){
        FakeEvent fakeEvent = new FakeEvent();
        fakeEvent.setEmployeeId(RenbevioContext.getInstance().getUserRenbevio().getUserGuid());
        fakeEvent.setVisitId(strVisitId);
        fakeEvent.setEventDescription("RestoreBackup");
        fakeEvent.setFakeEventId( 4);
        insertEvent(fakeEvent, cnx, false);
    }

    /**
     * The user and active visit come from the database through Context; a null user throws inside
     * the try and the event is dropped with a printed stack trace.
     */
    public static void insertTimeEvent(Context cnx, String event, boolean appStopped) {
        try {
            FakeEvent fakeEvent = new FakeEvent();
            UserRenbevio user = UserRenbevio.getUserFromDb(cnx);
            fakeEvent.setEmployeeId(user.getUserGuid());
            Visits visit = Visits.getActiveVisit(cnx);
            // With no active visit the event is stored with a null visitId.
            if(visit != null) {
                fakeEvent.setVisitId(visit.getId());
            }
            Calendar currentTime = Calendar.getInstance();

            String newTime = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss", Locale.ENGLISH).format(currentTime.getTime());

            // Only the exact time zone broadcast action gives the time zone description; any other
            // action string is recorded as a clock change with the formatted current time, and a
            // null event throws and is caught.
            if(event.equals("android.intent.action.TIMEZONE_CHANGED"))
            {
                fakeEvent.setEventDescription("changeTimeZone to - " + TimeZone.getDefault().getID());
            }
            else {
                fakeEvent.setEventDescription("changeTime to - " + newTime);
            }
            fakeEvent.setFakeEventId(2);
            insertEvent(fakeEvent, cnx, appStopped);
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    /**
     * The four values are bound in the order of the column list; the log line runs only after a
     * successful insert, and a failure is printed without being rethrown.
     */
    public static void insertEvent(FakeEvent fakeEvent, Context cnx, boolean appStopped){
        try {
            Object[] params = new Object[]{fakeEvent.visitId, fakeEvent.employeeId, fakeEvent.fakeEventId, fakeEvent.eventDescription};
            Db db= Db.getInstance();

            db.execSQL("INSERT INTO FakeEvent (visitId, employeeId, fakeEventId, eventDescription) VALUES (?, ?, ?, ?);", params);
            Log.d("Time_log","insert");
        } catch (Exception ex){
            ex.printStackTrace();
        }
    }

    public String getVisitId() {
        return visitId;
    }
    public void setVisitId(String visitId) {
        this.visitId = visitId;
    }

    public String getEmployeeId() {
        return employeeId;
    }
    public void setEmployeeId(String employeeId) {
        this.employeeId = employeeId;
    }

    public Integer getFakeEventId() {
        return fakeEventId;
    }
    public void setFakeEventId(Integer fakeEventId) {
        this.fakeEventId = fakeEventId;
    }

    public String getEventDescription() {
        return eventDescription;
    }
    public void setEventDescription(String eventDescription) {
        this.eventDescription = eventDescription;
    }
}
