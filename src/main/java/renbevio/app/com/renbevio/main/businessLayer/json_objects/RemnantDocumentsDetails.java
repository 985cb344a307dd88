/*
 * Writes and clears the product lines of one remnant document through the Db singleton, and reads
 * them back as a list. The items carry only productId and quantity, under the JSON keys shown.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One product line of a remnant document (RemnantDocumentsDetails table).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RemnantDocumentsDetails {

    @JsonProperty("productId")
    private String productId;
    @JsonProperty("quantity")
    private double quantity;

    public RemnantDocumentsDetails() {
    }

    /**
     * Removes every line of the document.
     */
    public static void deleteDocumentDetail(String remnantDocID) {
        // Removes the document's lines whatever their Sent value.
        Db.getInstance().execSQL("DELETE FROM RemnantDocumentsDetails WHERE RemnantDocID = ?", new Object[]{remnantDocID});
    }

    /**
     * Writes the line of the product, replacing an earlier one, as not sent.
     */
    public static void createNewOrReplaceDocumentDetail(String remnantDocID, String productId, float quantity) {
        // INSERT OR REPLACE deletes any row that clashes with a unique key of the table before
        // inserting. Rewriting the same line therefore also resets Sent to 0. The float quantity
        // is later read back as a double.
        Db.getInstance().execSQL("INSERT OR REPLACE INTO RemnantDocumentsDetails (RemnantDocID, ProductId, Quantity, Sent) VALUES (?, ?, ?, 0)",
                new Object[]{remnantDocID, productId, quantity});
    }

    /**
     * Every line of the given document.
     */
    public static RemnantDocumentsDetailsList getAllNewNotSendRemnantDocumentDetailsForDocIdForSend(String remnantDocID) {
        // Only ProductId and Quantity are selected, so each item knows nothing of RemnantDocID or
        // Sent.
        RemnantDocumentsDetailsList list = new RemnantDocumentsDetailsList();
        Cursor cursor = Db.getInstance().selectSQL("SELECT ProductId, Quantity FROM RemnantDocumentsDetails WHERE RemnantDocID = ?",
                new String[]{remnantDocID});
        // A null cursor yields an empty list, never null.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                RemnantDocumentsDetails details = new RemnantDocumentsDetails();
                details.productId = cursor.getString(0);
                details.quantity = cursor.getDouble(1);
                list.add(details);
            }
            cursor.close();
        }
        return list;
    }

    public String getProductId() {
        return productId;
    }

    public double getQuantity() {
        return quantity;
    }

    public static class RemnantDocumentsDetailsList extends ArrayList<RemnantDocumentsDetails> {}
}
