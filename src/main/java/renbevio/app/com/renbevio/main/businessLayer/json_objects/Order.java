/*
 * A plain Jackson transfer object. Every field is public and bound to a JSON key by @JsonProperty,
 * so callers fill the fields directly and the mapper writes the whole tree, including its two
 * nested line lists, as one document. Unknown keys in incoming JSON are skipped at each level.
 * OrdersList gives Jackson a concrete list type for binding an array of orders.
 */
package renbevio.app.com.renbevio.main.businessLayer.json_objects;

import java.util.ArrayList;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import org.codehaus.jackson.annotate.JsonProperty;

/**
 * An order document as sent to the server, with its items and discount program lines. OrdersH
 * fills it from OrderHeaders, OrderItems and DiscountItems.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Order {

    @JsonProperty("id")
    public String id;
    @JsonProperty("code")
    public String code;
    @JsonProperty("docDate")
    public String docDate;
    @JsonProperty("employeeId")
    public String employeeId;
    @JsonProperty("twinId")
    public String twinId;
    @JsonProperty("createDate")
    public String createDate;
    @JsonProperty("delayLimit")
    public int delayLimit;
    @JsonProperty("docSum")
    public double docSum;
    @JsonProperty("docTaxSum")
    public double docTaxSum;
    @JsonProperty("totalSum")
    public double totalSum;
    @JsonProperty("promoDiscountSum")
    public double promoDiscountSum;
    @JsonProperty("prepSum")
    public double prepSum;
    @JsonProperty("priceHeaderId")
    public String priceHeaderId;
    @JsonProperty("comments")
    public String comments;
    @JsonProperty("rgb")
    public String rgb;
    @JsonProperty("payment")
    public String payment;
    @JsonProperty("visitId")
    public String visitId;
    @JsonProperty("warehouseId")
    public String warehouseId;
    @JsonProperty("deliveryTimeFrom")
    public String deliveryTimeFrom;
    @JsonProperty("deliveryTimeTo")
    public String deliveryTimeTo;
    @JsonProperty("contactExtId")
    public String contactExtId;
    @JsonProperty("pairedPromoOrderId")
    public String pairedPromoOrderId;
    @JsonProperty("isPromoOrder")
    public int isPromoOrder;
    /**
     * The JSON key differs from the field name and starts with a capital letter. Renaming the
     * field leaves the JSON unchanged, but changing the key changes the JSON format.
     */
    @JsonProperty("ContractHeaderId")
    public String contractId;
    /**
     * Integer rather than int, so it can stay null when unset; the int fields default to 0
     * instead.
     */
    @JsonProperty("orderPaymentFormId")
    public Integer orderPaymentFormId;
    @JsonProperty("orderItems")
    public ArrayList<OrderItem> orderItems;
    @JsonProperty("discountProgramItems")
    public ArrayList<DiscountProgramItem> discountProgramItems;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class OrderItem {
        @JsonProperty("id")
        public String id;
        @JsonProperty("productId")
        public String productId;
        /**
         * Order lines carry a float quantity, while the discount program lines below carry an int
         * quantity.
         */
        @JsonProperty("quantity")
        public float quantity;
        @JsonProperty("price")
        public double price;
        @JsonProperty("discount")
        public double discount;
        /**
         * Field name and JSON key differ here too; the key is tradePromoActionId.
         */
        @JsonProperty("tradePromoActionId")
        public String promoActionId;
        @JsonProperty("tradePromoReason")
        public Integer tradePromoReason;
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class DiscountProgramItem {
        @JsonProperty("id")
        public String id;
        @JsonProperty("productId")
        public String productId;
        @JsonProperty("discountProgramId")
        public String discountProgramId;
        @JsonProperty("quantity")
        public int quantity;
        @JsonProperty("discount")
        public double discount;
        @JsonProperty("discountSum")
        public double discountSum;
    }

    public static class OrdersList extends ArrayList<Order> {}
}
