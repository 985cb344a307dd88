/*
 * Maps a catalogue product from JSON keys with capitalised names. It also offers one static
 * database count that runs against TempOrderItems, not a products table.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * A product of the catalogue. unitFactor 1 marks a product sold in whole units only.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Products {

    @JsonProperty("ProductId")
    private String productId;
    @JsonProperty("ExtID")
    private String extId;
    /**
     * Stays 0 when the JSON has no UnitFactor key.
     */
    @JsonProperty("UnitFactor")
    private float unitFactor;

    public Products() {
    }

    /**
     * Number of lines of the order being edited (TempOrderItems) with a quantity in form I
     * (isFirstForm) or in form II.
     */
    public static long getTempOrderItemCountByDocId(String docId, boolean isFirstForm) {
        long count = 0;
        // Only the column name is built by concatenation, and it is always one of two fixed
        // literals, so docId is still bound as a parameter. For example, isFirstForm true queries
        // OrdersI > 0.
        Cursor cursor = Db.getInstance().selectSQL(
                "SELECT COUNT(*) FROM TempOrderItems WHERE OrderHeaderID = ? AND "
                        + (isFirstForm ? "OrdersI" : "OrdersII") + " > 0",
                new String[]{docId});
        // A null cursor or an empty result leaves the count at 0.
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                count = cursor.getLong(0);
            }
            cursor.close();
        }
        return count;
    }

    public String getProductId() {
        return productId;
    }

    public String getExtId() {
        return extId;
    }

    public float getUnitFactor() {
        return unitFactor;
    }

    public static class ProductsList extends ArrayList<Products> {}
}
