/*
 * Maps one stop of a sales rep's route for Jackson (unknown JSON keys are ignored, ID is never
 * serialized) and holds static helpers that read and change the SalerRoutes table through the Db
 * singleton. Several queries limit rows to one day with Q.getSqlBetweenDayStartAndEnd.
 * setTTVisited reads the "id_route" value from SharedStorage and sets it back to -1 after use.
 * Database errors are caught inside each helper, except getMaxSortID, and are passed to
 * ErrorHandler or printed, so callers get false, 0 or an empty list instead of an exception.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;
import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.businessLayer.Q;
import renbevio.app.com.renbevio.main.clean.App;
import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;
import renbevio.app.com.renbevio.main.utils.Convert;
import renbevio.app.com.renbevio.main.utils.SharedStorage;
import renbevio.app.com.renbevio.main.utils.SharedStorageKt;

import java.util.ArrayList;
import java.util.Calendar;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SalerRoutes {
    /**
     * Row key used by the static helpers as salerRoutesID; Jackson never reads or writes it.
     */
    @JsonIgnore
    private Integer ID;
    /**
     * Date of work of follow to the route point
     */
    @JsonProperty("routeDate")
    private String RouteDate;
    /**
     * POS OutID
     */
    @JsonProperty("ttExtID")
    private String TTExtID;
    /**
     * POS Sort id
     */
    @JsonProperty("ttSortID")
    private Integer TTSortID;
    /**
     * Arrival time
     */
    @JsonProperty("arrivalTime")
    private String ArrivalTime;
    /**
     * Departure Time
     */
    @JsonProperty("departureTime")
    private String DepartureTime;
    @JsonProperty("timeOnPoint")
    private Integer TimeOnPoint;

    /**
     * 1 - Visited, 0 - Not visited
     */
    private Integer Visited;

    /**
     * Builds every string literal in the SQL below: sqlEscapeString wraps the text in single
     * quotes and doubles any inner quote. String.valueOf turns a null id into the text "null", so
     * a null point id matches the literal 'null' and causes no NullPointerException.
     */
    private static String quote(String value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    public static void setTTVisited(String ttOutID) {
        try {

            // -1 means no particular route row was chosen; any other value is the ID of the row to
            // mark.
            final int id_route = SharedStorage.getInteger(App.getApp(), "id_route", -1);
            String salerRoutes = "UPDATE SalerRoutes " +
                    "            SET Visited = 1" +
                    "                 WHERE TTExtID  = " + quote(ttOutID) + " " +
                    " AND ID = " + id_route;

            // With no chosen row, only one row is marked: today's unvisited row for this point
            // with the lowest TTSortID. If a point appears twice today, each call marks the next
            // copy, for example sort 2 first, then sort 5. Today is taken from Convert's
            // settings-adjusted time, not from the device Calendar.
            salerRoutes = (id_route == -1) ? " UPDATE SalerRoutes " +
                    "       SET Visited = 1" +
                    "                WHERE ID =" +
                    "(SELECT ID FROM SalerRoutes WHERE TTExtID=" + quote(ttOutID) + " AND Visited = 0 " +
                    " AND RouteDate " + Q.getSqlBetweenDayStartAndEnd
                    (Convert.getJavaDateWithSettingsTrueTimeFromCalendar()) +
                    " " +
                    " ORDER BY TTSortID LIMIT 1) " : salerRoutes;

            Db.getInstance().execSQL(salerRoutes);

            if (new SharedStorageKt(App.getApp()).isGuideModeEnabled()) {
                // The guide visit is stored with id_route as read, so it can be -1.
                SalerRouteGuideVisits.addVisit(id_route, ttOutID);
            }
            // Clearing the key makes the next call fall back to the by-date lookup. An exception
            // thrown earlier skips this step and leaves the key set.
            SharedStorage.setInteger(App.getApp(), "id_route", -1);
        } catch (Exception e) {
            ErrorHandler.catchError("Exception setTTVisited", e);
        }
    }

    /**
     * Clears the flag on every row for the point, on all dates and all route rows.
     */
    public static void setTTNotVisited(String ttOutID) {
        String sql = "UPDATE SalerRoutes " +
                "SET Visited = 0" +
                " WHERE TTExtID  = " + quote(ttOutID);

        try {
            Db.getInstance().execSQL(sql);
        } catch (Exception e) {
            ErrorHandler.catchError("Exception setTTVisited", e);
        }
    }

    /**
     * Flags every route row as unsynced.
     */
    public static void setTTsNotSync() {
        try {
            Db.getInstance().execSQL("UPDATE SalerRoutes SET Sync = 0;");
        } catch (Exception e) {
            ErrorHandler.catchError("Exception setTTsNotSync", e);
        }
    }

    /**
     * Returns true whenever the DELETE runs without an exception, including when no row matched
     * the point id and row ID.
     */
    public static boolean deletePointFromRoute(String outID, final Integer salerRoutesID) {

        boolean isDeleted = false;

        try {
            final String sql = "DELETE FROM SalerRoutes" +
                    " WHERE TTExtID  = " + quote(outID) +
                    " AND ID = " + salerRoutesID;

            Db.getInstance().execSQL(sql);
            isDeleted = true;

        } catch (Exception e) {
            ErrorHandler.catchError(e);
        }

        return isDeleted;
    }

    /**
     * If TT added by user but was not synced
     */
    public static void deletePointFromRouteNotSyncTT(String outID) {
        // Removes only the point's rows with Sync = 0 and leaves synced rows in place.
        final String sql = "DELETE FROM SalerRoutes" +
                " WHERE TTExtID  = " + quote(outID) +
                " AND Sync = 0";
        try {
            Db.getInstance().execSQL(sql);
        } catch (Exception e) {
            ErrorHandler.catchError("Exception deleteTT", e);
        }
    }

    /**
     * Returns false when no row matches, because selectValue gives null, and also when the value
     * can't be parsed. Only a Sync of exactly 1 counts.
     */
    public static boolean isTTSync(String outID, final Integer salerRoutesID) {
        boolean result = false;
        try {
            final String sql = "SELECT Sync FROM SalerRoutes WHERE TTExtID = " + quote(outID) + " AND ID = " + salerRoutesID;
            if (Db.getInstance().selectValue(sql) != null &&
                    Integer.parseInt(Db.getInstance().selectValue(sql)) == 1) {
                result = true;
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception isTTVisited", e);
        }
        return result;
    }

    /**
     * Checks every row for the point, on any date, and stops at the first one with Sync = 1.
     */
    public static boolean isTTOnRouteAndSync(String outID) {

        boolean result = false;

        try {
            final String sql = "SELECT Sync FROM SalerRoutes WHERE TTExtID = " + quote(outID) + " ";
            final Cursor cursor = Db.getInstance().selectSQL(sql);

            if (cursor != null && cursor.getCount() > 0) {
                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    if (cursor.getInt(cursor.getColumnIndex("Sync")) == 1) {
                        result = true;
                        break;
                    }
                }
            }
            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception isTTVisited", e);
        }

        return result;
    }

    /**
     * Follows the same pattern as isTTSync but reads Visited. The row must match both the point id
     * and the row ID.
     */
    public static boolean isTTVisited(String outID, final Integer salerRoutesID) {
        boolean result = false;
        try {
            final String sql = "SELECT Visited FROM SalerRoutes WHERE TTExtID = " + quote(outID) + " AND ID = " + salerRoutesID;
            if (Db.getInstance().selectValue(sql) != null &&
                    Integer.parseInt(Db.getInstance().selectValue(sql)) == 1) {
                result = true;
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception isTTVisited", e);
        }
        return result;
    }


    /**
     * Changes one row: today's row for the point that has the old sort value, taking the lowest
     * TTSortID. An oldSort of 0 also matches a NULL or empty TTSortID, so unsorted points can be
     * given a position.
     */
    public static void setTTSortId(String outID, int oldSort, int newSortID) {

        final String sql = "UPDATE SalerRoutes " +
                "SET " +
                "TTSortID = " + newSortID +
                " WHERE ID =" +
                "(SELECT ID FROM SalerRoutes WHERE TTExtID=" + quote(outID) + " AND (TTSortID = " + oldSort
                + (oldSort == 0 ? " OR TTSortID IS NULL OR TTSortID is '' " : "") + ")" +
                "  AND RouteDate " + Q.getSqlBetweenDayStartAndEnd(Convert
                .getJavaDateWithSettingsTrueTimeFromCalendar()) +

                " ORDER BY TTSortID LIMIT 1) ";
        try {
            Db.getInstance().execSQL(sql);
        } catch (Exception e) {
            ErrorHandler.catchError("Exception setTTVisitedByServer", e);
        }
    }

    /**
     * Getting next free sort number
     */
    public static int getMaxSortID() {
        // The table is not filtered by date, so every row on every day counts toward MAX and
        // COUNT.
        final String sql = "SELECT MAX(TTSortID) as MaxSort, Count(*) as TotlaPCount FROM SalerRoutes";
        Cursor cursor = Db.getInstance().selectSQL(sql);
        int res = 0;
        int totlaPCount = 0;

        if (cursor != null) {
            cursor.move(0);
            res = cursor.getInt(cursor.getColumnIndex("MaxSort"));
            totlaPCount = cursor.getInt(cursor.getColumnIndex("TotlaPCount"));
            cursor.close();
        }

        // Keeps the new number above the row count when existing sort ids have gaps or are
        // missing. With max 3 and 5 rows the result is 6; with max 7 and 5 rows it is 8.
        if (res < totlaPCount) {
            res = totlaPCount + 1;
        } else {
            res++;
        }

        return res;
    }

    public static int[] getRouteTTCount() {

        // Index 0 holds the visited count and index 1 the total for today, so 5 rows with 3
        // visited give {3, 5}.
        final int[] result = {0, 0};
        // Today comes from the device Calendar here, not from the settings-adjusted time used by
        // setTTVisited.
        final String sql = "SELECT count(*)  as total, sum(visited) as realVisits FROM SalerRoutes WHERE RouteDate " +
                Q.getSqlBetweenDayStartAndEnd(Calendar.getInstance().getTime());
        try {
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {

                cursor.moveToPosition(0);

                result[0] = cursor.getInt(cursor.getColumnIndex("realVisits"));
                result[1] = cursor.getInt(cursor.getColumnIndex("total"));
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception getRouteTTCount", e);
        }

        return result;
    }

    public static int getAddPointsCount() {

        // Route mode 3 always reports 0 and skips the query.
        if(LocalSettings.getModeOfRoute() == 3L){
            return 0;
        }

        int result = 0;

        // Counts today's rows still unsynced.
        final String sql = "SELECT count(*)  as total FROM SalerRoutes WHERE Sync = 0 AND  RouteDate " +
                Q.getSqlBetweenDayStartAndEnd(Calendar.getInstance().getTime());
        try {
            Cursor cursor = Db.getInstance().selectSQL(sql);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToPosition(0);
                result = cursor.getInt(cursor.getColumnIndex("total"));
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception getRouteTTCount", e);
        }

        return result;
    }


    /**
     * The inner JOIN drops route rows whose point has no PointsOfSale entry, and GROUP BY lists
     * each point once. With the flag set, unvisited synced points are included as well as unsynced
     * ones.
     */
    public static ArrayList<String> getAllAddedPointsRouteIds(boolean isNotSyncOrNotVisitedPoints) {

        final ArrayList<String> pointIds = new ArrayList<>();

        try {

            final String where = isNotSyncOrNotVisitedPoints ?
                    "(Visited = 0 OR Sync = 0)" :
                    "Sync = 0";

            final String sql = " SELECT TTExtID FROM SalerRoutes JOIN  PointsOfSale ps ON SalerRoutes.TTExtID = " +
                    "ps.ExtID " +
                    " WHERE " +
                    " (RouteDate " + Q.getSqlBetweenDayStartAndEnd(Calendar.getInstance().getTime()) +
                    ") AND " + where +
                    " GROUP BY TTExtID";

            final Cursor cursor = Db.getInstance().selectSQL(sql);

            if (cursor != null && cursor.getCount() > 0) {

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    pointIds.add(cursor.getString(cursor.getColumnIndex("TTExtID")));
                }

            }

            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return pointIds;
    }

    /**
     * Lists points from PointsOfSale, not from the route table. TTExtID is used as the alias so
     * the same column read works here.
     */
    public static ArrayList<String> getAllPointsIds() {

        final ArrayList<String> pointIds = new ArrayList<>();

        try {
            final Cursor cursor = Db.getInstance().selectSQL("SELECT ExtID as TTExtID FROM PointsOfSale GROUP BY ExtID");

            if (cursor != null && cursor.getCount() > 0) {

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    pointIds.add(cursor.getString(cursor.getColumnIndex("TTExtID")));
                }

            }

            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return pointIds;
    }

    /**
     * Returns each point id on the route once, across all dates.
     */
    public static ArrayList<String> getAllPointsRouteIds() {

        final ArrayList<String> pointIds = new ArrayList<>();

        try {


            final Cursor cursor = Db.getInstance().selectSQL("SELECT TTExtID FROM SalerRoutes GROUP BY TTExtID");

            if (cursor != null && cursor.getCount() > 0) {

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    pointIds.add(cursor.getString(cursor.getColumnIndex("TTExtID")));
                }

            }

            if (cursor != null) {
                cursor.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return pointIds;
    }

    /**
     * Like getAllPointsRouteIds but limited to today's rows.
     */
    public static ArrayList<String> getAllPointsRouteIdsByCurrentDay() {

        final ArrayList<String> pointIds = new ArrayList<>();

        try {

            final String sql = "SELECT TTExtID FROM SalerRoutes  WHERE " +
                    " (RouteDate " + Q.getSqlBetweenDayStartAndEnd(Calendar.getInstance().getTime()) +
                    ")" +
                    "  GROUP BY TTExtID ";

            final Cursor cursor = Db.getInstance().selectSQL(sql);

            if (cursor != null && cursor.getCount() > 0) {

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    pointIds.add(cursor.getString(cursor.getColumnIndex("TTExtID")));
                }

            }

            if (cursor != null) {
                cursor.close();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return pointIds;
    }


    /**
     * Runs the same query as getAllPointsRouteIds.
     */
    public static ArrayList<String> getAllPointsRouteIdsNoLimit() {

        final ArrayList<String> pointIds = new ArrayList<>();

        try {


            final Cursor cursor = Db.getInstance().selectSQL("SELECT TTExtID FROM SalerRoutes GROUP BY TTExtID");

            if (cursor != null && cursor.getCount() > 0) {

                for (int i = 0; i < cursor.getCount(); i++) {
                    cursor.moveToPosition(i);
                    pointIds.add(cursor.getString(cursor.getColumnIndex("TTExtID")));
                }

            }

            if (cursor != null) {
                cursor.close();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

        return pointIds;
    }

    public String getRouteDate() {
        return RouteDate;
    }

    public void setRouteDate(String routeDate) {
        RouteDate = routeDate;
    }

    public String getTTExtID() {
        return TTExtID;
    }

    public void setTTExtID(String TTExtID) {
        this.TTExtID = TTExtID;
    }

    public Integer getTTSortID() {
        return TTSortID;
    }

    public void setTTSortID(Integer TTSortID) {
        this.TTSortID = TTSortID;
    }

    public String getArrivalTime() {
        return ArrivalTime;
    }

    public void setArrivalTime(String arrivalTime) {
        ArrivalTime = arrivalTime;
    }

    public String getDepartureTime() {
        return DepartureTime;
    }

    public void setDepartureTime(String departureTime) {
        DepartureTime = departureTime;
    }

    public Integer getTimeOnPoint() {
        return TimeOnPoint;
    }

    public void setTimeOnPoint(Integer timeOnPoint) {
        TimeOnPoint = timeOnPoint;
    }

    public Integer getVisited() {
        return Visited;
    }

    public void setVisited(Integer visited) {
        Visited = visited;
    }

    /**
     * Concrete list type, so Jackson can bind a JSON array of route points.
     */
    public static class SalerRoutesList extends ArrayList<SalerRoutes> {
    }
}
