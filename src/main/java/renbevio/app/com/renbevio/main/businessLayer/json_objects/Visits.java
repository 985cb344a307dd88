/*
 * Models one visit to a point of sale, kept both as a Jackson-annotated JSON object and as a row
 * in the local Visits table reached through Db. A constructor builds the visit in memory, either a
 * regular visit or a lightweight order/payment "fake" visit, and saveVisitInDB then inserts or
 * replaces its row. Static and instance methods then update single columns as the visit
 * progresses: start coordinates, begin time, end time, finish coordinates, and finally Active = 0
 * with cleanup of steps, manufacturers and point data. Readers rebuild instances from cursor rows,
 * restoring visit types from a JSON array string or, failing that, from the VisitTypeMS bit mask.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.content.Context;
import android.database.Cursor;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;

import renbevio.app.com.renbevio.R;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivity;
import renbevio.app.com.renbevio.main.activities.startactivity.StartActivityViewModel;
import renbevio.app.com.renbevio.main.adapters.adaptersItems.StepDrawerItem;
import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.clean.presentation.viewmodel.ChangePointInfoViewModel;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.DeviceInfoHelper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.UUID;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;
import org.json.JSONArray;

/**
 * ignoreUnknown makes deserialization skip JSON keys that have no matching property instead of
 * failing on them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Visits {

    @JsonProperty("id")
    private String id;
    @JsonProperty("ttExtID")
    private String ttExtId;

    @JsonProperty("employeeExtId")
    private String employeeExtId;
    @JsonProperty("begDate")
    private String begDate;
    @JsonProperty("endDate")
    private String endDate;

    /**
     * Read back from the VisitTypeIds column by getVisitTypesFromString, which expects JSON array
     * text such as [1,4]; when that yields an empty list, the readers fall back to expanding
     * visitTypeMS.
     */
    @JsonProperty("visitTypeIds")
    public ArrayList<Integer> visitTypeIds;
    /**
     * Bit mask of visit types: each set bit stands for one type id equal to that bit's value, so 5
     * expands to [1, 4] in visitTypesFromMaskToArray.
     */
    @JsonProperty("visitTypeMS")
    private Integer visitTypeMS;
    @JsonProperty("visitEndReasonId")
    private String visitEndReasonId;

    @JsonProperty("sessionId")
    private String sessionId = "";
    @JsonProperty("gpsMatched")
    private Integer gpsMatched = 0;
    /**
     * Minutes between the end of the previous visit and the start of this one; filled by the
     * constructor from getLastVisit, or in SQL by updateTimeInRoad, and left null when neither
     * finds an earlier visit.
     */
    @JsonProperty("timeInRoad")
    private Integer timeInRoad;
    @JsonProperty("speedInternetOnGpsStep")
    private double speedInternetOnGpsStep;
    @JsonProperty("speedInternetOnEndGpsVisit")
    private double speedInternetOnEndGpsVisit;
    @JsonProperty("enabledInternetOnGpsStep")
    private Boolean enabledInternetOnGpsStep;
    @JsonProperty("enabledInternetOnEndGpsVisit")
    private Boolean enabledInternetOnEndGpsVisit;


    @JsonProperty("startLatitude")
    private Double start_latitude;
    @JsonProperty("startLongitude")
    private Double start_longitude;
    @JsonProperty("endLatitude")
    private Double finish_latitude;
    @JsonProperty("endLongitude")
    private Double finish_longitude;
    @JsonProperty("startBatteryLevel")
    private Double startBatteryLevel;
    @JsonProperty("endBatteryLevel")
    private Double endBatteryLevel;
    @JsonProperty("userGuid")
    private String userGuid;
    /**
     * Set to 1 in the database by the static updateSalePointCoordinates(String) and read back as
     * true only when the column equals 1.
     */
    @JsonProperty("updateSalePointCoordinates")
    private boolean updateSalePointCoordinates;
    /**
     * Written only through the third argument of saveVisitInDB, and restored only by
     * getActiveVisit(); the other readers leave it null.
     */
    @JsonIgnore
    private String linkEmployeeId;
    /**
     * Retry counters for the start and finish GPS fixes; both start at 1, grow only through the
     * increase_* methods and are never written to the database.
     */
    @JsonIgnore
    public int gps_attempts = 1;
    @JsonIgnore
    public int gps_attempts_finish_vis = 1;
    /**
     * In-memory flag only; finishVisit clears it on the instance it is called on, while the
     * database keeps its own Active column.
     */
    @JsonIgnore
    public boolean active = true;
    private int resCopy;



    /**
     * Used by the static readers, which create an empty instance and fill its fields straight from
     * a cursor row.
     */
    private Visits(){

    }
    /**
     * A fakeVisit value of 0 or more (0 order, 1 payment, as in fakeVisitCreate) takes the fake
     * path and ignores visitTypes; any negative value builds a regular visit, for which visitTypes
     * must be non-null. Nothing is stored in the Visits table here, so the caller has to follow up
     * with saveVisitInDB.
     */
    public Visits(PointsOfSale point,  ArrayList<Integer> visitTypes, int fakeVisit) {
        // фейковый визит (заказ или оплата)

        if(fakeVisit>-1) {
            fakeVisitCreate(point, fakeVisit);
        } else  {
            // для особого типа визита -999 id_route в настройках не сохраняем
            if (visitTypes.size() != 1 || visitTypes.get(0) != -999)
                SharedStorage.setInteger(App.getApp(), "id_route", point.getIdInRoute());

            // Begin and end start out equal; queries such as calcAllVisitsTime and getLastVisit
            // skip rows where BegDate equals EndDate, so the visit counts as timed only after
            // finishTimeSet moves EndDate.
            final String begDate = Convert.getSqlDateTimeFromCalendar();

            this.id = UUID.randomUUID().toString();
            this.ttExtId = point.getExtID();
            this.employeeExtId = RenbevioContext.getInstance().getUserRenbevio().getEmployeeID();
            this.begDate = begDate;
            this.endDate = begDate;
            this.visitTypeIds = visitTypes;

            // Kept in memory only: saveVisitInDB writes a fresh battery reading into
            // StartBatteryLevel rather than this value.
            this.startBatteryLevel = (double) DeviceInfoHelper.getBatteryLevel();

            // Any parse or lookup failure is swallowed so the visit is still created, with
            // timeInRoad left null; otherwise it is the minute difference, as computed by Convert,
            // between this start and the previous visit's end.
            try {
                Visits lastVisit = getLastVisit();

                if (lastVisit != null) {
                    this.timeInRoad = (int) Convert.getDateDiffInMinutes(Convert.getDateFromString(begDate), Convert.getDateFromString(lastVisit.endDate));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds a minimal visit: no id_route is stored, no battery level is read, coordinates and
     * timeInRoad are fixed at zero, and employeeExtId stays null when no user is logged in.
     */
    private void fakeVisitCreate(PointsOfSale point, int fakeVisit) {
        final String begDate = Convert.getSqlDateTimeFromCalendar();

        this.id = UUID.randomUUID().toString();
        this.ttExtId = point.getExtID();
        if(RenbevioContext.getInstance().isUserRenbevioExist())
            this.employeeExtId = RenbevioContext.getInstance().getUserRenbevio().getEmployeeID();

        this.begDate = begDate;
        this.endDate = begDate;

        // если это заказ и указана отедльно настройка типа визита для заказов
        if (fakeVisit == 0 && !LocalSettings.getTypeOfVisitForOrder().isEmpty()){
            ArrayList<Integer> list = new ArrayList<>();
            list.add(Integer.parseInt(LocalSettings.getTypeOfVisitForOrder()));
            this.visitTypeIds = list;
        }else // если это оплата и указана отдельно настройка типа визита для оплат
            if(fakeVisit == 1 && !LocalSettings.getTypeOfVisitForPayment().isEmpty()){
                ArrayList<Integer> list = new ArrayList<>();
                list.add(Integer.parseInt(LocalSettings.getTypeOfVisitForPayment()));
                this.visitTypeIds = list;
            }

        this.start_latitude = 0.0;
        this.start_longitude = 0.0;
        this.timeInRoad = 0;
    }

    /**
     * A concrete list type whose element type is fixed at compile time, so a JSON array of visits
     * can be read into it by reflection.
     */
    public static class VisitsList extends ArrayList<Visits> {
    }

    /**
     * Returns the epoch milliseconds of today's earliest BegDate, or 0 when there is none; with
     * isInactiveVisits only finished rows (active = 0) are considered. REPLACE turns the ISO 'T'
     * separator into a space before Convert parses the text.
     */
    public static long getFirstVisitLogTime(boolean isInactiveVisits ) {
        long timeInMillis = 0;
        String strSQL =
                "SELECT REPLACE(BegDate,'T',' ') as BegDate " +

                        "          FROM Visits " +
                        "               WHERE strftime('%Y-%m-%d', BegDate) = strftime('%Y-%m-%d','now') "
                        +  (isInactiveVisits ? " AND active = 0 " : "") +
                        "   ORDER BY BegDate LIMIT (1); ";

        Db db = Db.getInstance();
        Cursor c = db.selectSQL(strSQL);
        try {
            if (c != null && c.getCount() > 0) {
                c.moveToPosition(0);
                timeInMillis = Convert.getDateFromString(c.getString(c.getColumnIndex("BegDate"))).getTimeInMillis();
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception err) {
            err.printStackTrace();
            c.close();
        }
        return timeInMillis;
    }

    /**
     * Latest EndDate among finished visits that began today, in epoch milliseconds, or 0 when no
     * such row exists.
     */
    public static long getLastVisitEndTime() {

        long timeInMillis = 0;
        String strSQL =
                "SELECT REPLACE(EndDate,'T',' ') as EndDate " +
                        "          FROM Visits " +
                        "               WHERE active = 0 " +
                        "               AND strftime('%Y-%m-%d', BegDate) = strftime('%Y-%m-%d','now')" +
                        "              ORDER BY EndDate DESC LIMIT (1); ";

        Db db = Db.getInstance();
        Cursor c = db.selectSQL(strSQL);
        try {
            if (c != null && c.getCount() > 0) {
                c.moveToPosition(0);
                timeInMillis = Convert.getDateFromString(c.getString(c.getColumnIndex("EndDate"))).getTimeInMillis();
            }
            if (c != null) {
                c.close();
            }
        } catch (Exception err) {
            err.printStackTrace();
            c.close();
        }
        return timeInMillis;

    }

    /**
     * Sums EndDate minus BegDate in milliseconds over today's finished and timed visits; for
     * example, visits of 30 and 45 minutes give 1,800,000 + 2,700,000 = 4,500,000.
     */
    public static long calcAllVisitsTime() {
        long vis_begin = 0;
        long vis_end = 0;
        long all_vis_time = 0;
        String strSQL =
                "SELECT * FROM Visits" +
                "                WHERE BegDate!=EndDate " +
                "                    AND strftime('%Y-%m-%d', BegDate) = strftime('%Y-%m-%d','now') " +
                "                   AND active = 0;";

             Db db = Db.getInstance();
             Cursor c = db.selectSQL(strSQL);


             if (c!=null && (c.getCount() > 0) ) {

                 for (int i = 0; i < c.getCount(); i++) {
                     c.moveToPosition(i);
                     vis_begin = Convert.getDateFromString(c.getString(c.getColumnIndex("BegDate"))).getTimeInMillis();
                     vis_end = Convert.getDateFromString(c.getString(c.getColumnIndex("EndDate"))).getTimeInMillis();
                     all_vis_time += vis_end - vis_begin;

                 }
             }
             if(c!=null)
                c.close();


        return all_vis_time;
    }

    /**
     * Plain counters for retrying the start-of-visit GPS fix; see the field comment above.
     */
    public void increase_gps_attempts() {
        this.gps_attempts++;
    }

    public void increase_gps_attempts_finish_vis() { this.gps_attempts_finish_vis++; }

    /**
     * Only rows that are active and not yet sent qualify, and without ORDER BY the row chosen
     * among several is whichever SQLite returns first; null when none matches. userGuid is taken
     * from the current user in RenbevioContext, not from the row.
     */
    public static Visits getActiveVisit() {
        Visits vis = null;
        Db db = Db.getInstance();
        Cursor c = db.selectSQL("SELECT * FROM Visits WHERE Active = 1 and sent = 0");

        if (c!=null && (c.getCount() > 0) ) {
            c.moveToPosition(0);
            vis = new Visits();

            vis.id = c.getString(c.getColumnIndex("ID"));
            vis.ttExtId = c.getString(c.getColumnIndex("TTExtID"));
            vis.employeeExtId = c.getString(c.getColumnIndex("EmployeeExtID"));
            vis.begDate = c.getString(c.getColumnIndex("BegDate"));
            vis.endDate = c.getString(c.getColumnIndex("EndDate"));
            vis.visitTypeIds = getVisitTypesFromString(c.getString(c.getColumnIndex("VisitTypeIds")));
            vis.visitEndReasonId = c.getString(c.getColumnIndex("VisitEndReasonID"));

            vis.sessionId = c.getString(c.getColumnIndex("SessionID"));

            vis.start_latitude = c.getDouble(c.getColumnIndex("Start_latitude"));
            vis.start_longitude = c.getDouble(c.getColumnIndex("Start_longitude"));
            vis.timeInRoad = c.getInt(c.getColumnIndex("TimeInRoad"));
            vis.gpsMatched = c.getInt(c.getColumnIndex("GPSMatched"));
            vis.startBatteryLevel = c.getDouble(c.getColumnIndex("StartBatteryLevel"));
            vis.endBatteryLevel = c.getDouble(c.getColumnIndex("EndBatteryLevel"));
            vis.visitTypeMS = c.getInt(c.getColumnIndex("VisitTypeMS"));
            // Mask fallback: an empty VisitTypeIds with VisitTypeMS 6 yields [2, 4].
            if(vis.visitTypeIds.isEmpty() && vis.visitTypeMS != 0)
                vis.visitTypeIds = visitTypesFromMaskToArray(vis.visitTypeMS);
            vis.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
            vis.updateSalePointCoordinates = c.getInt(c.getColumnIndex("updateSalePointCoordinates")) == 1;
            vis.linkEmployeeId = c.getString(c.getColumnIndex("linkEmployeeId"));

        }

        if(c!=null)
            c.close();

        return vis;
    }

    /**
     * Null or empty ids return null without a query. try-with-resources closes the cursor on every
     * path; if a column read throws after the object is created, the error goes to ErrorHandler
     * and the partly filled object is still returned.
     */
    public static Visits getVisitByIdOrNull(String visitID) {
        if (TextUtils.isEmpty(visitID))
            return null;
        Visits vis = null;
        String strSQL = "SELECT * FROM Visits WHERE ID = '" + visitID + "' LIMIT 1";

        try (Cursor c = Db.getInstance().selectSQL(strSQL)) {
            if (c != null && (c.getCount() > 0)) {
                c.moveToPosition(0);
                vis = new Visits();

                vis.id = c.getString(c.getColumnIndex("ID"));
                vis.ttExtId = c.getString(c.getColumnIndex("TTExtID"));
                vis.employeeExtId = c.getString(c.getColumnIndex("EmployeeExtID"));
                vis.begDate = c.getString(c.getColumnIndex("BegDate"));
                vis.endDate = c.getString(c.getColumnIndex("EndDate"));
                vis.visitTypeIds = getVisitTypesFromString(c.getString(c.getColumnIndex("VisitTypeIds")));
                vis.visitEndReasonId = c.getString(c.getColumnIndex("VisitEndReasonID"));

                vis.sessionId = c.getString(c.getColumnIndex("SessionID"));

                vis.start_latitude = c.getDouble(c.getColumnIndex("Start_latitude"));
                vis.start_longitude = c.getDouble(c.getColumnIndex("Start_longitude"));
                vis.timeInRoad = c.getInt(c.getColumnIndex("TimeInRoad"));
                vis.gpsMatched = c.getInt(c.getColumnIndex("GPSMatched"));
                vis.startBatteryLevel = c.getDouble(c.getColumnIndex("StartBatteryLevel"));
                vis.endBatteryLevel = c.getDouble(c.getColumnIndex("EndBatteryLevel"));
                vis.visitTypeMS = c.getInt(c.getColumnIndex("VisitTypeMS"));
                if (vis.visitTypeIds.isEmpty() && vis.visitTypeMS != 0)
                    vis.visitTypeIds = visitTypesFromMaskToArray(vis.visitTypeMS);
                vis.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                vis.updateSalePointCoordinates = c.getInt(c.getColumnIndex("updateSalePointCoordinates")) == 1;
            }
        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }
        return vis;
    }
    
    /**
     * Fills only id, from the first Active = 1 row of the supplied Db, regardless of the Sent
     * flag.
     */
    public static Visits getActiveVisitDB(Db db){

        Visits vis = null;

        try {
            Cursor c = db.selectSQL("SELECT ID  FROM Visits WHERE Active = 1");

            if (c!=null && (c.getCount() > 0) ) {
                c.moveToPosition(0);
                vis = new Visits();

                vis.id = c.getString(c.getColumnIndex("ID"));
            }

            if(c!=null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vis;
    }

    /**
     * Same query as getActiveVisitDB but on Db.getInstance(); only id is set, and errors yield
     * null.
     */
    public static Visits getActiveVisit (Context mContext){

        Visits vis = null;

        try {
            Db db = Db.getInstance();
            Cursor c = db.selectSQL("SELECT ID FROM Visits WHERE Active = 1");

            if (c!=null && (c.getCount() > 0) ) {
                c.moveToPosition(0);
                vis = new Visits();

                vis.id = c.getString(c.getColumnIndex("ID"));
            }

            if(c!=null)
                c.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return vis;
    }

    /**
     * Picks the most recently ended timed visit whose EndDate text sorts on or after date('now'),
     * SQLite's current UTC date, so only visits ending today or later count. The constructor uses
     * it to derive timeInRoad.
     */
    private static Visits getLastVisit(){
        Visits vis = null;
        Cursor c = Db.getInstance().selectSQL("SELECT * FROM Visits" +
                "                WHERE BegDate!=EndDate AND EndDate>=(SELECT date('now')) " +
                "              ORDER BY EndDate DESC LIMIT (1); ");

        if (c!=null && (c.getCount() > 0) ) {
            c.moveToPosition(0);
            vis = new Visits();
            vis.id = c.getString(c.getColumnIndex("ID"));
            vis.ttExtId = c.getString(c.getColumnIndex("TTExtID"));
            vis.employeeExtId = c.getString(c.getColumnIndex("EmployeeExtID"));
            vis.begDate = c.getString(c.getColumnIndex("BegDate"));
            vis.endDate = c.getString(c.getColumnIndex("EndDate"));
            vis.visitTypeIds = getVisitTypesFromString(c.getString(c.getColumnIndex("VisitTypeIds")));
            vis.visitTypeMS = c.getInt(c.getColumnIndex("VisitTypeMS"));
            if(vis.visitTypeIds.isEmpty() && vis.visitTypeMS != 0)
                vis.visitTypeIds = visitTypesFromMaskToArray(vis.visitTypeMS);
            vis.visitEndReasonId = c.getString(c.getColumnIndex("VisitEndReasonID"));
            vis.sessionId = c.getString(c.getColumnIndex("SessionID"));
            vis.start_latitude = c.getDouble(c.getColumnIndex("Start_latitude"));
            vis.start_longitude = c.getDouble(c.getColumnIndex("Start_longitude"));
            vis.timeInRoad = c.getInt(c.getColumnIndex("TimeInRoad"));
            vis.gpsMatched = c.getInt(c.getColumnIndex("GPSMatched"));
            vis.startBatteryLevel = c.getDouble(c.getColumnIndex("StartBatteryLevel"));
            vis.endBatteryLevel = c.getDouble(c.getColumnIndex("EndBatteryLevel"));
            vis.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
            vis.updateSalePointCoordinates = c.getInt(c.getColumnIndex("updateSalePointCoordinates")) == 1;
        }
        if (c != null) {
            c.close();
        }

        return vis;
    }

    /**
     * Number of rows still waiting to be sent (Sent = 0), or 0 when the query gives no cursor.
     */
    public static int getCountOfNotSendVisits() {
        int count = 0;
        Cursor c = Db.getInstance().selectSQL("SELECT COUNT(*) FROM Visits WHERE Sent = 0;");

        if(c!=null){
            count = c.getInt(0);
            c.close();
        }

        return count;
    }

    /**
     * Same as the three-argument form, with linkEmployeeId stored as null.
     */
    public static boolean saveVisitInDB(Visits vis, int activeOrFinished){

        return saveVisitInDB(vis, activeOrFinished, null);
    }

    /**
     * INSERT OR REPLACE keyed on ID replaces the whole row, so columns missing from the list, such
     * as EndBatteryLevel, GPSMatched, finish coordinates and Sent, go back to their column
     * defaults on every re-save. activeOrFinished is written to Active (1 active, 0 finished, as
     * the queries in this class read it). Any exception is swallowed and reported as false.
     */
    public static boolean saveVisitInDB(Visits vis, int activeOrFinished, String linkEmployeeId){

        // Берём текущую версию визита из базы (0, если визит ещё не сохранялся).
        try {
            // Reading the stored version first and writing it back keeps VersionNumber across the
            // replace; getDataIntValue returns its default 0 for a visit not yet in the table.
            int vesionNum = Db.getInstance().getDataIntValue("SELECT VersionNumber FROM Visits WHERE id = '"+vis.id+"'", 0);

            Object[] params = new Object[]{vis.id, vis.ttExtId, vis.employeeExtId, vis.begDate, vis.endDate, vis.visitTypeIds, vis.visitEndReasonId,
                    vis.sessionId, vis.start_latitude, vis.start_longitude, vis.timeInRoad, (double) DeviceInfoHelper.getBatteryLevel() , activeOrFinished, vesionNum, linkEmployeeId
                   };

            Db.getInstance().execSQL("INSERT OR REPLACE INTO Visits " +
                    "  (ID, TTExtID, EmployeeExtID, BegDate,  EndDate, VisitTypeIds, VisitEndReasonID, " +
                    "  SessionID, Start_latitude, Start_longitude,  TimeInRoad, StartBatteryLevel, Active, VersionNumber, linkEmployeeId) " +
                    "                         VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)", params);

            return true;
        }
        catch (Exception e) {
            return false;
        }
    }

    /**
     * Works on the row of vis, not on this instance, whose active flag is left unchanged. Unlike
     * finishVisit, it also stamps EndDate with the current time and records the end reason. An
     * exception at any step skips every later cleanup step.
     */
    public void finishVisitWthReason(Visits vis, String endReasonId ){
        try {
            // обновляем у QI категории по каждому QI.Категории вычитываются из ответов на вопросы документа...
            QuestAnswers.updateQiIDbyEquipmentAndNewCategories();
            Files.addObligatoryPhotoLog("Finish visit Reason");
            String updateSql = "UPDATE Visits SET EndDate=?, VisitEndReasonID=?, Active=? ,EndBatteryLevel =?  WHERE ID = ?";
            Object[] params = new Object[]{ Convert.getSqlDateTimeFromCalendar(),  endReasonId, 0, DeviceInfoHelper.getBatteryLevel(), vis.getId()};
            Db.getInstance().execSQL(updateSql, params);

            // если отключены "обязательные шаги", возвращаем дефолтное заполнение квестов
            // на боковой панели (оно при включении обязательных шагов менялось)
            // для возможности просматривать обычные квесты не влюбой момент
            returnDefaultQuestItemsState();

            // Закрываем все шаги для MerchD
            StepsLogs.finishAllSteps();
            // Очищаем таблицу производителей визита
            StartActivityViewModel.clearVisitManufacturers(vis.getId());
            // очищаем таблицу с измененными данными точки только в том случае, если это разрешено в настройке
            // (если нет - данные сразу сохранялись в таблицу точек)
            if(LocalSettings.isAllowModifySalePoint())
                ChangePointInfoViewModel.Companion.clearTempPointsInfo(vis.ttExtId, vis.id);

            // Records the visit's begin date as the point's LastVisitDateByGroup attribute.
            ChangePointInfoViewModel.Companion.updatePointAttributeValue(vis.ttExtId, "LastVisitDateByGroup",  vis.begDate);

        } catch (Exception err) {
            err.printStackTrace();
        }
    }
    /**
     * Changes only the stored VisitTypeIds of this visit's row; the in-memory visitTypeIds keeps
     * its old value.
     */
    public void updateVisitType (ArrayList<Integer> visitType) {
        try {
            String updateSql = "UPDATE Visits SET VisitTypeIds = ? WHERE ID = ?";
            Object[] params = new Object[]{visitType, getId()};
            Db.getInstance().execSQL(updateSql, params);
        }
        catch (Exception err){
            err.printStackTrace();
        }
    }

    /**
     * SecondLastVisit is the second-newest EndDate among visits ending today (OFFSET 1 skips the
     * newest), and LastVisit is today's newest BegDate. strftime('%s') gives seconds and integer
     * division by 60 gives minutes, so an end at 10:15 and a start at 10:40 store 25. If fewer
     * than two visits ended today, the cross join is empty and TimeInRoad becomes NULL.
     */
    public static void updateTimeInRoad(String visitId) {

        try {
            String strSql = "WITH TimeDifference AS (" +
                    "     SELECT " +
                    "        COALESCE((strftime('%s', LastVisit.BegDate) - strftime('%s', SecondLastVisit.EndDate)) " +
                    "                                           / 60, 0) AS MinutesDifference " +
                    "    FROM " +
                    "        (SELECT REPLACE(EndDate,'T',' ') as EndDate " +
                    " FROM Visits WHERE strftime('%Y-%m-%d', EndDate) = strftime('%Y-%m-%d', 'now') " +
                    "         ORDER BY EndDate DESC " +
                    "         LIMIT 1 OFFSET 1) AS SecondLastVisit " +
                    "    CROSS JOIN " +
                    "        (SELECT REPLACE(BegDate,'T',' ') as BegDate " +
                    " FROM Visits  WHERE strftime('%Y-%m-%d', BegDate) = strftime('%Y-%m-%d', 'now')" +
                    "        ORDER BY BegDate DESC " +
                    "         LIMIT 1) AS LastVisit) " +
                    " UPDATE Visits SET TimeInRoad = (SELECT MinutesDifference FROM TimeDifference) " +
                    "WHERE ID = ?;";

            Db.getInstance().execSQL(strSql, new Object[]{ visitId});


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * No WHERE clause: every row in Visits is marked inactive.
     */
    public static void setNonActive() {
        try {
            Db.getInstance().execSQL("UPDATE Visits SET Active=?", new Object[]{0});
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Does nothing when the steps code is 8; otherwise it deactivates every timed row that already
     * has finish coordinates, which saveFinishVisitCoordinatesToDatabase writes.
     */
    public static void setNonActiveIfHaveFinishTimeAndCoordinates() {
        try {
            // найдем все визиты в которых не совпадают время начала и конца, выставим по ним все активность фалсе
            if(RenbevioContext.getInstance().getCodeOfSteps()!=8){
                Db.getInstance().execSQL("UPDATE Visits SET Active = "+0+" WHERE BegDate!=EndDate " +
                        "               AND Finish_latitude is not null");
            }
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * Copies the in-memory start coordinates and GPS match flag into the row; nothing else is
     * written.
     */
    public static void setVisitCoordinates(Visits vis){

        try {
            String updateSql = "UPDATE Visits SET Start_latitude=?, Start_longitude=?, GPSMatched=?  WHERE ID = ?";
            Object[] params = new Object[]{vis.getStart_latitude(), vis.getStart_longitude(), vis.getGpsMatched(), vis.getId()};

            Db.getInstance().execSQL(updateSql, params);

        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * A non-null Finish_latitude is what setNonActiveIfHaveFinishTimeAndCoordinates uses to decide
     * that a visit can be deactivated.
     */
    public static void saveFinishVisitCoordinatesToDatabase(Visits vis){
        try {
            String updateSql = "UPDATE Visits SET Finish_latitude=?, Finish_longitude=?  WHERE ID = ?";
            Object[] params = new Object[]{vis.getFinish_latitude(), vis.getFinish_longitude(), vis.getId()};
            Db.getInstance().execSQL(updateSql, params);

        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * EndDate is not written here, only by finishTimeSet, so finishing without that call leaves
     * BegDate equal to EndDate and the visit stays out of the timed queries. The cleanup below
     * runs even when the update fails, because it sits outside the try.
     */
    public void finishVisit(Visits vis){

        // обновляем у QI категории по каждому QI.Категории вычитываются из ответов на вопросы документа...
        QuestAnswers.updateQiIDbyEquipmentAndNewCategories();

        // Clears the flag on this instance, even when vis is a different object.
        active = false;

        try {
            String updateSql = "UPDATE Visits SET Active=?, EndBatteryLevel =?  WHERE ID = ?";
            Object[] params = new Object[]{0, DeviceInfoHelper.getBatteryLevel(), vis.getId()};
            Db.getInstance().execSQL(updateSql, params);

        } catch (Exception err) {
            err.printStackTrace();
        }

        // если отключены "обязательные шаги", возвращаем дефолтное заполнение квестов
        // на боковой панели (оно при включении обязательных шагов менялось)
        // для возможности просматривать обычные квесты не влюбой момент
        returnDefaultQuestItemsState();

        // Закрываем все шаги для MerchD
        StepsLogs.finishAllSteps();

        // Очищаем таблицу производителей визита
        StartActivityViewModel.clearVisitManufacturers(vis.getId());

        // очищаем таблицу с измененными данными точки только в том случае, если это разрешено в настройке
        // (если нет - данные сразу сохранялись в таблицу точек)
        if(LocalSettings.isAllowModifySalePoint())
            ChangePointInfoViewModel.Companion.clearTempPointsInfo(vis.ttExtId, vis.id);

        ChangePointInfoViewModel.Companion.updatePointAttributeValue(vis.ttExtId, "LastVisitDateByGroup",  vis.begDate);

    }

    // если отключены "обязательные шаги", возвращаем дефолтное заполнение квестов
    // на боковой панели (оно при включении обязательных шагов менялось)
    private static void returnDefaultQuestItemsState() {
        // Acts only when obligatory steps are disabled: it restores the old quest items if the
        // item_by_cat preference is on, and if the current context is StartActivity it enables the
        // by-category menu item and disables the by-question one.
        try{
            if (LocalSettings.isDisableObligatorySteps()) {

                if (PreferenceManager.getDefaultSharedPreferences(RenbevioContext.getInstance().getContext()).getBoolean("item_by_cat", false))
                    StepsByGoodsLogicCreator.returnOldQI();

                if (RenbevioContext.getInstance().getContext() instanceof StartActivity) {
                    StartActivity act = (StartActivity) RenbevioContext.getInstance().getContext();
                    act.getMenu().findItem(R.id.item_by_cat).setEnabled(true);
                    act.getMenu().findItem(R.id.item_by_q).setEnabled(false);
                }
            }
        }catch (Exception e){ e.printStackTrace();}

    }

    /**
     * The row is updated through vis, but the in-memory begin date is set on the current visit in
     * RenbevioContext, so vis should be that visit. A failure while loading the steps allows the
     * update.
     */
    public static void updateStartVisitTime (Visits vis){
        boolean isAllowedUpdateTime;
        // Время начала визита обновляем, только если шагов этапа 8 нет или первый из них - шаг с этим GUID
        try {
            LinkedList<StepDrawerItem> currentSteps = Steps.initStepsByStageID(8);
            if( currentSteps.size() > 0 && currentSteps.get(0) != null
                    && !currentSteps.get(0).getStepId().equalsIgnoreCase("DD8758F4-91AF-443F-93F3-256EC1A20D57") ) {
                isAllowedUpdateTime = false;
            } else {
                isAllowedUpdateTime = true;
            }
        }
        catch (Exception e){e.printStackTrace(); isAllowedUpdateTime = true;}



        if(isAllowedUpdateTime)
            try {
                String updateSql = "UPDATE Visits SET BegDate=?, StartBatteryLevel =?  WHERE ID = ?";
                String timeIsNow = Convert.getSqlDateTimeFromCalendar();
                Object[] params = new Object[]{timeIsNow, DeviceInfoHelper.getBatteryLevel(), vis.getId()};
                Db.getInstance().execSQL(updateSql, params);
                RenbevioContext.getInstance().getCurrentVisit().setBegDate(timeIsNow);
                Log.d("time_vis_start", Convert.getSqlDateTimeFromCalendar());
            } catch (Exception err) {
                err.printStackTrace();
            }

        // Runs whether or not the begin time was updated, so TimeInRoad is always recomputed.
        updateTimeInRoad(vis.id);

    }

    /**
     * Writes EndDate and the end battery level to the row of vis and EndDate to the current visit
     * in RenbevioContext; repeated calls just move EndDate forward to the latest time.
     */
    public void finishTimeSet (Visits vis){
        // Заполняем дату конца даже если зашли второй раз в кнопку финиш.
        try {
            String strSQL = "UPDATE Visits SET EndDate=?, EndBatteryLevel =?  WHERE ID = ?";

            Object [] params = new Object[]{Convert.getSqlDateTimeFromCalendar(), DeviceInfoHelper.getBatteryLevel(), vis.getId()};
            RenbevioContext.getInstance().getCurrentVisit().setEndDate(Convert.getSqlDateTimeFromCalendar());

            Db.getInstance().execSQL(strSQL, params);

        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    // Закрываем "фэйковый" визит
    public static void finishFakeVisit(String visitID) {
        // Only deactivates the row and records the battery level; EndDate, the end reason and all
        // finishVisit cleanup are left untouched.
        try {
            String updateSql = "UPDATE Visits SET Active=?,  EndBatteryLevel =?   WHERE ID = ?";
            Object[] params = new Object[]{0,  DeviceInfoHelper.getBatteryLevel(), visitID};
            Db.getInstance().execSQL(updateSql, params);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    // Помечаем визит флагом обновления координат точки
    public static void updateSalePointCoordinates(String visitID) {
        // Stores 1, which the readers turn back into updateSalePointCoordinates = true.
        try {
            String updateSql = "UPDATE Visits SET updateSalePointCoordinates=?  WHERE ID = ?";
            Object[] params = new Object[]{1, visitID};
            Db.getInstance().execSQL(updateSql, params);
        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * The subquery selects a single point, today's SalerRoutes entry with the smallest TTSortID,
     * and the count covers visits to that point that began since the start of today.
     */
    public static int getCountTodayVisitsByPointId() {
        int countOfVisits = 0;
        final Date today = Calendar.getInstance().getTime();
        String sSql = "SELECT COUNT(*) FROM Visits" +
                "          WHERE TTExtID IN (SELECT TTExtID FROM SalerRoutes " +
                "                                  WHERE RouteDate" + Q.getSqlBetweenDayStartAndEnd(today) +
                "                                                     ORDER BY TTSortID LIMIT (1)) " +
                "              AND BegDate>='" + Q.getSqlDayStart(today) + "' ";

        Cursor c = Db.getInstance().selectSQL(sSql);

        if (c != null) {
            countOfVisits = c.getInt(0);
            c.close();
        }
        return countOfVisits;
    }

    // Визит считается фейковым, если его тип совпадает с типом визита из настроек для заказов или оплат
    public static boolean isFakeVisit(String visitId, int fakeVisitAll) {

        // Mode 0 matches the order type setting and falls back to the payment setting when the
        // order one is empty; mode 1 matches the payment setting when it is set. A missing row
        // returns false.
        boolean isFakeVisit = false;
        String fakeVisitTypeIds = "";

        String strSQL = "SELECT VisitTypeMS, VisitTypeIds FROM Visits WHERE ID = '" + visitId + "';";
        Db db = Db.getInstance();
        Cursor c = db.selectSQL(strSQL);

        if (c != null && c.moveToFirst()) {

            // константа, приходит из настроек, и если ее тип равен определен, то отрабатываем такой визит как переданный
            // Если нет указанного  для заказа, то проверяем и разрешение для платежей, они могут быть одинаковые
            if (fakeVisitAll == 0) {
                if (!LocalSettings.getTypeOfVisitForOrder().isEmpty())
                    fakeVisitTypeIds = LocalSettings.getTypeOfVisitForOrder();
                else
                    fakeVisitTypeIds = LocalSettings.getTypeOfVisitForPayment();
            } else if (fakeVisitAll == 1 && !LocalSettings.getTypeOfVisitForPayment().isEmpty())
                fakeVisitTypeIds = LocalSettings.getTypeOfVisitForPayment();

            // A match on any listed type id wins first; for example, setting "12" with
            // VisitTypeIds [3, 12] returns true. Otherwise the VisitTypeMS text is compared with
            // the setting.
            String visTypeMS = c.getString(c.getColumnIndex("VisitTypeMS"));
            ArrayList<Integer> visTypeIds = getVisitTypesFromString(c.getString(c.getColumnIndex("VisitTypeIds")));
            for (Integer masId: visTypeIds) {
                if (String.valueOf(masId).equals(fakeVisitTypeIds)) return true;
            }
            isFakeVisit = fakeVisitTypeIds.equals(visTypeMS);
        }
        return isFakeVisit;
    }

    /**
     * Looks up the visit an order header belongs to; the second argument of getDataStringValue is
     * what comes back when no header matches.
     */
    public static String getVisitIdByDocId(String OHid) {
        String strSQL = "SELECT visitId FROM OrderHeaders WHERE ID = '" + OHid + "';";
        Db db = Db.getInstance();
        return db.getDataStringValue(strSQL, "");
    }

    /**
     * Goes from order header to visit and always checks in mode 0, so the order type setting is
     * tried first and the payment setting second.
     */
    public static boolean isFakeVisitByOrderHeaderId(String orderHeaderID) {
        String visitId = getVisitIdByDocId(orderHeaderID);
        return isFakeVisit(visitId, 0);
    }

    /**
     * Never returns null: null or empty text gives an empty list. Each element passes through
     * toString and parseInt, so "[1,\"4\"]" yields [1, 4]. A malformed array keeps whatever was
     * parsed before the error.
     */
    public static ArrayList<Integer> getVisitTypesFromString(String strVisitTypesMasIds) {
        ArrayList<Integer> visitTypesIdsMas = new ArrayList<>();
        if(strVisitTypesMasIds!=null && !strVisitTypesMasIds.isEmpty()){
            try {
                JSONArray jsonArray = new JSONArray(strVisitTypesMasIds);
                for(int i = 0; i < jsonArray.length(); i++){
                    visitTypesIdsMas.add(Integer.parseInt(jsonArray.get(i).toString()));
                }
            }
            catch (Exception e) { e.printStackTrace(); }
        }

        return visitTypesIdsMas;
    }

    /**
     * Emits the value of each set bit from lowest to highest: 13 (binary 1101) gives [1, 4, 8].
     * The unsigned shift >>> lets a negative mask end after 32 steps, whereas >> would keep
     * copying the sign bit forever. A null mask throws on unboxing, which is caught, so an empty
     * list is returned.
     */
    public static ArrayList<Integer> visitTypesFromMaskToArray (Integer mask){

        ArrayList<Integer> visitTypesIdsMas = new ArrayList<>();
        int i=0;
        try {
            while (mask != 0){ // loop while any bit is set
                if ((mask & 1) != 0) visitTypesIdsMas.add(1<<i); // bit and operator comparing value 1 with number
                mask = mask >>> 1; // right shift one bit using blank unsigned fill operator
                i++;
            }

        }
        catch (Exception e) { e.printStackTrace(); }
        return visitTypesIdsMas;
    }

    public ArrayList<Integer> getVisitTypeIds() {
        return visitTypeIds;
    }

    public void setVisitTypeIds(ArrayList<Integer> visitTypeIds) {
        this.visitTypeIds = visitTypeIds;
    }

    /**
     * Stores internet availability and measured speed for the GPS step in the row only; the
     * matching fields of vis are not changed.
     */
    public static void setStatusInternetOnGpsStep(Visits vis, boolean statusInternet, double speed){
        try {
            String strSQL = "UPDATE Visits SET EnabledInternetOnGpsStep=?, SpeedInternetOnGpsStep=?  WHERE ID = ?";

            Object [] params = new Object[]{statusInternet, speed, vis.getId()};

            Db.getInstance().execSQL(strSQL, params);

        } catch (Exception err) {
            err.printStackTrace();
        }

    }

    /**
     * Same as setStatusInternetOnGpsStep, but for the columns recorded when the visit's end GPS is
     * taken.
     */
    public static void setStatusInternetOnEndGpsVisit(Visits vis, boolean statusInternet, double speed){

        try {
            String strSQL = "UPDATE Visits SET EnabledInternetOnEndGpsVisit=?, SpeedInternetOnEndGpsVisit=?  WHERE ID = ?";

            Object [] params = new Object[]{statusInternet, speed, vis.getId()};

            Db.getInstance().execSQL(strSQL, params);

        } catch (Exception err) {
            err.printStackTrace();
        }
    }

    /**
     * True only when the row exists with Active = 1; a missing row or any error gives false.
     */
    public static boolean isActiveVisit(String visitId){
        boolean isActiveVisit = false;

        try {

            String strSQL = "SELECT Active FROM Visits WHERE ID = '" + visitId + "';";
            Db db = Db.getInstance();
            Cursor c = db.selectSQL(strSQL);
            if (c!=null && c.moveToFirst()) {
                if (c.getInt(c.getColumnIndex("Active")) == 1)
                    isActiveVisit = true;
            }

        } catch (Exception err) {
            err.printStackTrace();
        }

        return  isActiveVisit;

    }

    // Увеличиваем версию уже отправленного визита
    public static void upVisitVersion(String visitId) {
        String strSQL = "UPDATE Visits SET versionNumber = versionNumber + 1 " +
                "            WHERE Sent = 1 AND ID = ?;";
       Db.getInstance().execSQL(strSQL, new Object[]{visitId});
    }

    public static void setNotSend(String visitId) {
        String strSQL = "UPDATE Visits SET Sent = 0 " +
                "            WHERE ID = ?;";
        Db.getInstance().execSQL(strSQL, new Object[]{visitId});
       }

    /**
     * The order matters: setNotSend clears Sent, after which the Sent = 1 condition in
     * upVisitVersion would match nothing.
     */
    public static void upVisitVersionAndSetNotSend(String visitId) {
        upVisitVersion(visitId);
        setNotSend(visitId);
    }

    @JsonProperty("id")
    public String getId() {
        return id;
    }

    @JsonProperty("id")
    public void setId(String id) {
        this.id = id;
    }

    @JsonProperty("ttExtID")
    public String getTtExtId() {
        return ttExtId;
    }

    @JsonProperty("begDate")
    public String getBegDate() {
        return begDate;
    }

    @JsonProperty("begDate")
    public void setBegDate(String begDate) {
        this.begDate = begDate;
    }

    @JsonProperty("endDate")
    public String getEndDate() {
        return endDate;
    }

    @JsonProperty("endDate")
    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getVisitEndReasonId() {
        return visitEndReasonId;
    }

    public void setVisitEndReasonId(String visitEndReasonId) {
        this.visitEndReasonId = visitEndReasonId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    @JsonProperty("userGuid")
    public String getUserGuid() {
        return userGuid;
    }

    @JsonProperty("userGuid")
    public void setUserGuid(String userGuid) {
        this.userGuid = userGuid;
    }

    public Double getStart_latitude() {
        return start_latitude;
    }

    public void setStart_latitude(Double start_latitude) {
        this.start_latitude = start_latitude;
    }

    public Double getStart_longitude() {
        return start_longitude;
    }

    public void setStart_longitude(Double start_longitude) {
        this.start_longitude = start_longitude;
    }

    /**
     * The JSON keys endLatitude and endLongitude map to the finish_* fields, matching the field
     * annotations.
     */
    @JsonProperty("endLatitude")
    public Double getFinish_latitude() {
        return finish_latitude;
    }

    @JsonProperty("endLatitude")
    public void setFinish_latitude(Double finish_latitude) {
        this.finish_latitude = finish_latitude;
    }

    @JsonProperty("endLongitude")
    public Double getFinish_longitude() {
        return finish_longitude;
    }

    @JsonProperty("endLongitude")
    public void setFinish_longitude(Double finish_longitude) {
        this.finish_longitude = finish_longitude;
    }

    public Double getStartBatteryLevel() {
        return startBatteryLevel;
    }

    public void setStartBatteryLevel(Double startBatteryLevel) {
        this.startBatteryLevel = startBatteryLevel;
    }

    public Double getEndBatteryLevel() {
        return endBatteryLevel;
    }

    public void setEndBatteryLevel(Double endBatteryLevel) {
        this.endBatteryLevel = endBatteryLevel;
    }

    @JsonProperty("gpsMatched")
    public Integer getGpsMatched() {
        return gpsMatched;
    }

    @JsonProperty("gpsMatched")
    public void setGpsMatched(Integer gpsMatched) {
        this.gpsMatched = gpsMatched;
    }

    @JsonProperty("timeInRoad")
    public Integer getTimeInRoad() {
        return timeInRoad;
    }

    @JsonProperty("timeInRoad")
    public void setTimeInRoad(Integer timeInRoad) {
        this.timeInRoad = timeInRoad;
    }

    public boolean isUpdateSalePointCoordinates() {
        return updateSalePointCoordinates;
    }

    public void setUpdateSalePointCoordinates(boolean updateSalePointCoordinates) {
        this.updateSalePointCoordinates = updateSalePointCoordinates;
    }

    /**
     * The getter carries the JSON key LinkEmployeeId, with a capital L unlike the other keys.
     */
    @JsonProperty("LinkEmployeeId")
    public String getLinkEmployeeId() {
        return linkEmployeeId;
    }

    public void setLinkEmployeeId(String linkEmployeeId) {
        this.linkEmployeeId = linkEmployeeId;
    }
}
