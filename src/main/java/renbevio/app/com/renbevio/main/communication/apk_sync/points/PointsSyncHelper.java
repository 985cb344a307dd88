/*
 * Sets SalerRoutes.Sync for each listed point, running one UPDATE per id matched on TTExtID.
 */
package renbevio.app.com.renbevio.main.communication.apk_sync.points;

import java.util.List;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.ErrorHandler;

/**
 * Marks the route points whose data has just been loaded as synced (SalerRoutes.Sync = 1).
 */
public class PointsSyncHelper {

    public static void markPointsSync(List<String> pointsIds) {
        try {
            for (String pointId : pointsIds) {
                // If one update throws, the earlier ids stay marked, the later ones are skipped,
                // and the error is only logged.
                Db.getInstance().execSQL("UPDATE SalerRoutes SET Sync = 1 WHERE TTExtID = ?", new Object[]{pointId});
            }
        } catch (Exception e) {
            ErrorHandler.catchError("Exception in PointsSyncHelper.markPointsSync", e);
        }
    }
}
