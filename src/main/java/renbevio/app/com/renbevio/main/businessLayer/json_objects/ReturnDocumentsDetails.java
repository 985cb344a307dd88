/*
 * Reads the product lines of one return document through the Db singleton into a list. The items
 * carry productId, quantity and reasonId under their JSON keys. The class has no write methods.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * One product line of a return document with its reason (ReturnDocumentsDetails table).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReturnDocumentsDetails {

    @JsonProperty("productId")
    private String productId;
    @JsonProperty("quantity")
    private double quantity;
    @JsonProperty("reasonId")
    private int reasonId;

    public ReturnDocumentsDetails() {
    }

    /**
     * Every line of the given document.
     */
    public static ReturnDocumentsDetailsList getAllNewNotSendReturnDocumentDetailsForDocIdForSend(String returnDocID) {
        ReturnDocumentsDetailsList list = new ReturnDocumentsDetailsList();
        // Columns are read by position below, so changing the order of the select list needs
        // matching changes to the getters' indexes.
        Cursor cursor = Db.getInstance().selectSQL("SELECT ProductId, Quantity, ReasonId FROM ReturnDocumentsDetails WHERE ReturnDocID = ?",
                new String[]{returnDocID});
        // A null cursor yields an empty list, never null.
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ReturnDocumentsDetails details = new ReturnDocumentsDetails();
                details.productId = cursor.getString(0);
                details.quantity = cursor.getDouble(1);
                details.reasonId = cursor.getInt(2);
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

    public int getReasonId() {
        return reasonId;
    }

    public static class ReturnDocumentsDetailsList extends ArrayList<ReturnDocumentsDetails> {}
}
