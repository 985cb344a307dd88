/*
 * Collects order lines that still need sending from the local OrderItems table into objects whose
 * public fields are mapped to JSON names. getNewOrderItems selects only rows with Quantity > 0 and
 * Sent = 0 and looks up each column index once. It copies every row into a new object, turns a
 * stored trade promo reason of 0 into null, and adds userGuid and userName from the current user
 * in RenbevioContext. It does not filter by header, so lines for any header come back together.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import android.database.Cursor;

import renbevio.app.com.renbevio.main.dataLayer.Db;
import renbevio.app.com.renbevio.main.services.RenbevioContext;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderItems {

    /**
     * Concrete subclass that fixes OrderItems as the element type in the class itself.
     */
    public static class OrderItemsList extends ArrayList<OrderItems> {
    }

    @JsonProperty("ID")
    public String iD;

    @JsonProperty("OrderHeaderID")
    public String orderHeaderID;

    @JsonProperty("ProductExtID")
    public String productExtID;

    @JsonProperty("Quantity")
    public Float quantity;

    @JsonProperty("Price")
    public Double price;

    @JsonProperty("Discount")
    public Double discount;

    @JsonProperty("DiscountHand")
    public Double discountHand;

    @JsonProperty("DiscountPromo")
    public Double discountPromo;

    /**
     * Serialized as tradePromoActionId but read from the PromoActionId column.
     */
    @JsonProperty("tradePromoActionId")
    public String promoActionId;

    @JsonProperty("tradePromoReason")
    public Integer tradePromoReason;

    @JsonProperty("ItemID")
    public String itemID;

    @JsonProperty("UserGuid")
    public String userGuid;

    @JsonProperty("UserName")
    public String userName;

    @JsonProperty("IsChangedPrice")
    public int isChangedPrice;

    @JsonProperty("warehouseExtId")
    public String warehouseExtId;

    @JsonProperty("RecommendedQuantity")
    public Double recommendedQuantity;

    /**
     * Outside code cannot create items with new.
     */
    private OrderItems(){}


    // возвращает коллекцию Позиций Заказов (отправляем только те, которые 0 в поле Sent и Quantity > 0)

    public static OrderItemsList getNewOrderItems()
    {
        OrderItemsList OIs = new OrderItemsList();

        // Columns are named explicitly, so a new OrderItems column is only read after adding it
        // here and to the index lookups below. A line with quantity 0 or below is never returned,
        // whatever its Sent value.
        String selectQuery = "SELECT ID, OrderHeaderID, ProductExtID, Quantity, Price, Discount, DiscountHand," +
                " DiscountPromo, PromoActionId, TradePromoReason, isChangedPrice, RecommendedQuantity, warehouseExtId FROM OrderItems " +
                "WHERE Quantity > 0 AND Sent = 0";

        Cursor cursor = Db.getInstance().selectSQL(selectQuery);
        // moveToFirst returns false on an empty result, which skips the loop and yields an empty
        // list; a null cursor does the same.
        if (cursor != null && cursor.moveToFirst())
        {
            // Indexes are resolved once outside the loop, since they are the same for every row.
            int _ID = cursor.getColumnIndex("ID");
            int _OrderHeaderID = cursor.getColumnIndex("OrderHeaderID");
            int _ProductExtID = cursor.getColumnIndex("ProductExtID");
            int _Quantity = cursor.getColumnIndex("Quantity");
            int _Price = cursor.getColumnIndex("Price");
            int _Discount = cursor.getColumnIndex("Discount");
            int _DiscountHand = cursor.getColumnIndex("DiscountHand");
            int _DiscountPromo = cursor.getColumnIndex("DiscountPromo");
            int _PromoActionId = cursor.getColumnIndex("PromoActionId");
            int _TradePromoReason = cursor.getColumnIndex("TradePromoReason");
            int _isChangedPrice = cursor.getColumnIndex("isChangedPrice");
            int _RecommendedQuantity = cursor.getColumnIndex("RecommendedQuantity");
            int _WarehouseExtId = cursor.getColumnIndex("warehouseExtId");

            for (int i = 0; i < cursor.getCount(); i++)
            {
                cursor.moveToPosition(i);

                OrderItems oItem = new OrderItems();

                oItem.iD = cursor.getString(_ID);
                oItem.orderHeaderID = cursor.getString(_OrderHeaderID);
                oItem.productExtID = cursor.getString(_ProductExtID);
                oItem.quantity = cursor.getFloat(_Quantity);
                oItem.price = cursor.getDouble(_Price);
                oItem.discount = cursor.getDouble(_Discount);
                oItem.discountHand = cursor.getDouble(_DiscountHand);
                oItem.discountPromo = cursor.getDouble(_DiscountPromo);
                oItem.promoActionId = cursor.getString(_PromoActionId);
                oItem.tradePromoReason = cursor.getInt(_TradePromoReason);
                // Zero is treated as no reason: a stored 0 becomes null and a stored 2 stays 2.
                // getInt gives a primitive, so null can only come from this line.
                oItem.tradePromoReason = oItem.tradePromoReason == 0 ? null : oItem.tradePromoReason;
                oItem.isChangedPrice = cursor.getInt(_isChangedPrice);
                oItem.recommendedQuantity = cursor.getDouble(_RecommendedQuantity);
                oItem.warehouseExtId = cursor.getString(_WarehouseExtId);

                // Taken from the shared context for each row, not from the table.
                oItem.userGuid = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                oItem.userName = RenbevioContext.getInstance().getUserRenbevio().getUserName();

                OIs.add(oItem);
            }
        }
        if (cursor != null)
            cursor.close();
        return OIs;
    }

}
