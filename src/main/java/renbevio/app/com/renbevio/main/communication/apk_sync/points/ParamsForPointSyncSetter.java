/*
 * Maps a list of point-of-sale external ids to rows of the Twins table. One method returns the
 * distinct client ids linked to those points, the other returns the Twins row ids. Both build a
 * single IN query and run it through the shared Db instance.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync.points;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.List;

public class ParamsForPointSyncSetter {
    public static List<String> getClientsByPointsIds(List<String> pointsOfSalesToSync) {
        StringBuilder sb = new StringBuilder();
        sb.append("SELECT DISTINCT ClientExtID FROM Twins WHERE TTExtID in (");
        // Builds a comma-separated list of quoted ids: ids A and B'C give ('A','B''C'). An empty
        // list leaves IN () with nothing inside.
        for (int i = 0; i < pointsOfSalesToSync.size(); i++) {
            // quotes are doubled so an id cannot break out of the SQL literal
            sb.append("'").append(String.valueOf(pointsOfSalesToSync.get(i)).replace("'", "''")).append("'");
            if (i < pointsOfSalesToSync.size() - 1) sb.append(",");
        }
        sb.append(")");

        Db db = Db.getInstance();
        return db.selectColumnValues(sb.toString(), String.class);
    }

    /**
     * Takes the same id list as above but returns every matching row ID without DISTINCT, so there
     * is one value per Twins row.
     */
    public static List<String> getTwinsByPointsIds(List<String> pointsOfSalesToSync) {

        StringBuilder sb = new StringBuilder();
        sb.append("SELECT ID FROM Twins WHERE TTExtID in (");
        for (int i = 0; i < pointsOfSalesToSync.size(); i++) {
            // quotes are doubled so an id cannot break out of the SQL literal
            sb.append("'").append(String.valueOf(pointsOfSalesToSync.get(i)).replace("'", "''")).append("'");
            if (i < pointsOfSalesToSync.size() - 1) sb.append(",");
        }
        sb.append(")");

        Db db = Db.getInstance();
        return db.selectColumnValues(sb.toString(), String.class);
    }

}
