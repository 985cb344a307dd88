/*
 * Reads one stored count per trade point through the Db singleton. The class has no fields, so
 * objects parsed from JSON carry no data.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * How many pieces of equipment the server counts at each trade point (QuantityBySalePoints table).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuantityBySalePoints {

    /**
     * The equipment count of the trade point, 0 when none is stored.
     */
    public static int questCountEQbyTTid(String salePointExtId) {
        // Stays 0 when the cursor is null or no row matches; with several rows, only the first is
        // read.
        int count = 0;
        Cursor cursor = Db.getInstance().selectSQL(
                "SELECT equipmentQuantity FROM QuantityBySalePoints WHERE salePointExtId = ?",
                new String[]{salePointExtId});
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getInt(0);
            }
            cursor.close();
        }
        return count;
    }

    public static class QuantityBySalePointsList extends ArrayList<QuantityBySalePoints> {}
}
