/*
 * Holds one row of the SyncServices table as immutable values. It also counts, through Db, how
 * many requests a sync type makes after its first one.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

/**
 * A server method from the SyncServices table: its name, its URL and the kind of sync it belongs
 * to (SyncTypeID).
 */
public class SyncServices {

    private final long syncTypeID;
    private final String name;
    private final String url;

    public SyncServices(long syncTypeID, String name, String url) {
        this.syncTypeID = syncTypeID;
        this.name = name;
        this.url = url;
    }

    /**
     * How many requests of the sync type follow its first one (its methods with a URL, less one):
     * LoadDataPointsActivity counts one answer more than this before it finishes.
     */
    public static int getCountOfRetrofitSync(int syncTypeID) {
        // The count stays 0 when the cursor is null or has no row.
        int count = 0;
        // With four services of the type that have a URL and one whose Url is empty, COUNT(*) is 4
        // and the result is 3. A type with no such service gives -1.
        Cursor cursor = Db.getInstance().selectSQL(
                "SELECT COUNT(*) - 1 FROM SyncServices WHERE SyncTypeID = ? AND Url IS NOT NULL AND Url != ''",
                new String[]{String.valueOf(syncTypeID)});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    public long getSyncTypeID() {
        return syncTypeID;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
