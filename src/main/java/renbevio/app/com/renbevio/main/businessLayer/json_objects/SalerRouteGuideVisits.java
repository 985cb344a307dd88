/*
 * Keeps a table of route points marked in guide mode. addVisit appends rows, getAllVisits reads
 * back only their TTExtID, and clearTable empties the table.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;
import java.util.List;

/**
 * Route points marked visited while guide mode is on, kept in the SalerRouteGuideVisits table
 * (RouteID, TTExtID) so that leaving guide mode can mark them unvisited again.
 */
public class SalerRouteGuideVisits {

    private String TTExtID;

    /**
     * Private, so instances come only from getAllVisits.
     */
    private SalerRouteGuideVisits() {
    }

    /**
     * routeID is the SalerRoutes row, or -1 when the point was marked by its TTExtID alone.
     */
    public static void addVisit(int routeID, String ttExtID) {
        // A plain INSERT, so marking the same point twice adds a second row unless the table's
        // constraints reject it.
        Db.getInstance().execSQL("INSERT INTO SalerRouteGuideVisits (RouteID, TTExtID) VALUES (?, ?)",
                new Object[]{routeID, ttExtID});
    }

    public static List<SalerRouteGuideVisits> getAllVisits() {
        List<SalerRouteGuideVisits> visits = new ArrayList<>();
        // RouteID is not read, so each returned object carries only the point's TTExtID.
        Cursor cursor = Db.getInstance().selectSQL("SELECT TTExtID FROM SalerRouteGuideVisits", null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                SalerRouteGuideVisits visit = new SalerRouteGuideVisits();
                visit.TTExtID = cursor.getString(0);
                visits.add(visit);
            }
            cursor.close();
        }
        return visits;
    }

    public static void clearTable() {
        // Deletes every row, whatever its route.
        Db.getInstance().execSQL("DELETE FROM SalerRouteGuideVisits");
    }

    public String getTTExtID() {
        return TTExtID;
    }
}
