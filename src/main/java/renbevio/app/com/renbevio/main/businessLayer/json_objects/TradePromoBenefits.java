/*
 * Holds one benefit of a trade promo for one product: a discount, a gift price and a gift
 * quantity. It is filled either from JSON by Jackson or from a database row through
 * RenbevioCursorWrapper. productName and count are filled only from rows that carry the optional
 * p_Name and Orders columns, and both are kept out of JSON.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TradePromoBenefits {

    /**
     * Has no JsonProperty annotation. It is filled from the PromoActionId column by the cursor
     * constructor or through setPromoActionId.
     */
    private String promoActionId;

    @JsonProperty("productId")
    private String productId;

    @JsonProperty("discount")
    private float discount;

    @JsonProperty("giftPrice")
    private double giftPrice;

    @JsonProperty("giftQnt")
    private float giftQnt;
    /**
     * Only Jackson sets this, from "giftQntDecimal". The cursor constructor leaves it at 0, and
     * the class has no setter for it.
     */
    @JsonProperty("giftQntDecimal")
    private double giftQntDecimal;

    @JsonIgnore
    public String productName;
    @JsonIgnore
    public int count;

    public TradePromoBenefits() {
    }

    /**
     * GiftPrice is read as a float and then widened to double, so it keeps float precision: 0.1 is
     * stored as about 0.10000000149.
     */
    public TradePromoBenefits(RenbevioCursorWrapper cursor) {

        promoActionId = cursor.getString("PromoActionId");
        productId = cursor.getString("ProductId");
        discount = cursor.getFloat("Discount");
        giftPrice = cursor.getFloat("GiftPrice");
        giftQnt = cursor.getFloat("GiftQnt");
        // getColumnIndex returns -1 when the query did not select p_Name or Orders. In that case
        // productName stays null and count stays 0 instead of the read throwing.
        int productNameIndex = cursor.getCursor().getColumnIndex("p_Name");
        if (productNameIndex > -1) productName = cursor.getCursor().getString(productNameIndex);

        int cntIdx = cursor.getCursor().getColumnIndex("Orders");
        if (cntIdx > -1) count = cursor.getCursor().getInt(cntIdx);

    }

    public String getPromoActionId() {
        return promoActionId;
    }

    public void setPromoActionId(String promoActionId) {
        this.promoActionId = promoActionId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public double getGiftPrice() {
        return giftPrice;
    }

    public void setGiftPrice(float giftPrice) {
        this.giftPrice = giftPrice;
    }

    public float getGiftQnt() {
        return giftQnt;
    }

    public void setGiftQnt(float giftQnt) {
        this.giftQnt = giftQnt;
    }

    public double getGiftQntDecimal() {
        return giftQntDecimal;
    }

    /**
     * Gives Jackson a concrete class to target when it reads a JSON array of benefits.
     */
    public static class TradePromoBenefitList extends ArrayList<TradePromoBenefits>{}
}
