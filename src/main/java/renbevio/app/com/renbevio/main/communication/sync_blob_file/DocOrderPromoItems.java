/*
 * Holds one promo entry of an order document as a plain Gson data object with public fields. The
 * four promo ids identify the entry, and it carries quantity, price and discount.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DocOrderPromoItems {
    @SerializedName("promoGroupId")
    @Expose
    public String promoGroupId;

    @SerializedName("promoConditionId")
    @Expose
    public String promoConditionId;

    @SerializedName("promoConstructorId")
    @Expose
    public String promoConstructorId;

    @SerializedName("promoBenefitId")
    @Expose
    public String promoBenefitId;

    /**
     * Boxed Double lets a value stay null, and Gson leaves null fields out of the JSON by default.
     */
    @SerializedName("quantity")
    @Expose
    public Double quantity;

    @SerializedName("price")
    @Expose
    public Double price;

    @SerializedName("discount")
    @Expose
    public Double discount;
}
