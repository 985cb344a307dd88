/*
 * Holds one requirement of a trade promo: how much of a product must be ordered, and in which unit
 * type. Jackson fills productId, needOrder and needOrderDecimal, and the cursor constructor fills
 * the row columns. done, inOrder, price and name are public and excluded from JSON, and no code
 * here sets them.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.enums.UnitsType;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TradePromoNeedSets {
    @JsonIgnore public double done;
    @JsonIgnore public double inOrder;

    private String promoActionId;
    @JsonProperty("productId")
    private String productId;
    @JsonProperty("needOrder")
    private double needOrder;
    @JsonProperty("needOrderDecimal")
    private double needOrderDecimal;

    @JsonIgnore public UnitsType.UnitType unitType;

    @JsonIgnore public double unitCount;
    @JsonIgnore public double price;
    @JsonIgnore public String name;

    public TradePromoNeedSets() {
    }

    public TradePromoNeedSets(RenbevioCursorWrapper cursor) {
        promoActionId = cursor.getString("PromoActionId");
        productId = cursor.getString("ProductId");
        // Rounds to three decimals. For 2.34567, times 1000 is 2345.67, Math.round gives 2346, and
        // dividing by 1000d gives 2.346. The double divisor keeps the fraction, where long
        // division would drop it.
        needOrder = Math.round(cursor.getDouble("NeedOrder") * 1000) / 1000d;
        // Rounded to three decimals in the same way as NeedOrder.
        unitCount = Math.round(cursor.getDouble("UnitCount") * 1000) / 1000d;
        unitType = UnitsType.get().getById(cursor.getInt("UnitType"));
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

    public double getNeedOrder() {
        return needOrder;
    }

    public void setNeedOrder(double needOrder) {
        this.needOrder = needOrder;
    }

    public double getUnitCount() {
        return unitCount;
    }

    public void setUnitCount(double units) {
        this.unitCount = units;
    }

    public UnitsType.UnitType getUnitType() {
        return unitType;
    }

    public void setUnitType(UnitsType.UnitType unitType) {
        this.unitType = unitType;
    }

    /**
     * Only Jackson sets this, from "needOrderDecimal". The cursor constructor leaves it at 0, and
     * the class has no setter for it.
     */
    public double getNeedOrderDecimal() {
        return needOrderDecimal;
    }

    /**
     * Gives Jackson a concrete class to target when it reads a JSON array of need sets.
     */
    public static class TradePromoNeedSetList extends ArrayList<TradePromoNeedSets>{}
}
