/*
 * Builds the order documents that are sent for one visit by reading them from the local database
 * into Gson-serializable objects. The static entry point runs one header query. For each header
 * row it runs three more queries: line items, discount-program rows and used promo budgets. For
 * each line item it also reads its promo rows through the private helper. A failure in any inner
 * query is logged, and the header is still added with whatever was read. A failure in the outer
 * query returns the orders gathered up to that point.
 */
package renbevio.app.com.renbevio.main.communication.sync_blob_file;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import renbevio.app.com.renbevio.main.clean.data.local.dao.OrderItemsDao;
import renbevio.app.com.renbevio.main.clean.data.local.dao.SalerRoutesDao;
import renbevio.app.com.renbevio.main.clean.presentation.activity.order.OrderDocActivityViewModel;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;
import renbevio.app.com.renbevio.main.services.RenbevioContext;
import renbevio.app.com.renbevio.main.services.ErrorHandler;
import renbevio.app.com.renbevio.main.services.LocalSettings;

import java.util.ArrayList;
import java.util.UUID;

public class OrderBlob {
    @Expose
    @SerializedName("id")
    public String id;
    @Expose
    @SerializedName("code")
    public String code;
    @Expose
    @SerializedName("docDate")
    public String docDate;
    @Expose
    @SerializedName("employeeId")
    public String employeeId;
    @Expose
    @SerializedName("twinId")
    public String twinId;
    @Expose
    @SerializedName("createDate")
    public String createDate;
    @Expose
    @SerializedName("delayLimit")
    public Integer delayLimit;
    @Expose
    @SerializedName("docSum")
    public Double docSum; //Сумма со скидкой
    @Expose
    @SerializedName("docTaxSum")
    public Double docTaxSum;
    @Expose
    @SerializedName("totalSum")
    public Double totalSum; //Сумма без скидки
    @Expose
    @SerializedName("promoDiscountSum")
    public Double promoDiscountSum;
    @Expose
    @SerializedName("prepSum")
    public Double prepSum;
    @Expose
    @SerializedName("priceHeaderId")
    public String priceHeaderId;
    @Expose
    @SerializedName("comments")
    public String comments;
    @Expose
    @SerializedName("rgb")
    public String rgb;
    @Expose
    @SerializedName("payment")
    public String payment;
    @Expose
    @SerializedName("visitId")
    public String visitId;
    @Expose
    @SerializedName("warehouseId")
    public String warehouseId;
    @Expose
    @SerializedName("deliveryTimeFrom")
    public String deliveryTimeFrom;
    @Expose
    @SerializedName("deliveryTimeTo")
    public String deliveryTimeTo;
    @Expose
    @SerializedName("contactExtId")
    public String contactExtId;

    @Expose
    @SerializedName("pairedPromoOrderId")
    public String pairedPromoOrderId;

    /**
     * Copied as a raw integer from the IsPromoOrder column, so the JSON carries a number rather
     * than a boolean.
     */
    @Expose
    @SerializedName("isPromoOrder")
    public int isPromoOrder;

    /**
     * The Java name differs from the JSON key: this value is read from the contractId column but
     * written as ContractHeaderId.
     */
    @Expose
    @SerializedName("ContractHeaderId")
    public String contractId;

    /**
     * Boxed so that a NULL column can stay null in the JSON instead of becoming 0.
     */
    @Expose
    @SerializedName("orderPaymentFormId")
    public Integer orderPaymentFormId;

    /**
     * The three child lists are created empty for every header before their queries run, so a
     * failed or empty query yields an empty list, never null.
     */
    @Expose
    @SerializedName("orderItems")
    public ArrayList<OrderItem> orderItems;

    @Expose
    @SerializedName("discountProgramItems")
    public ArrayList<DiscountProgramItem> discountProgramItems;

    @Expose
    @SerializedName("usedPromoBudget")
    public ArrayList<UsedPromoBudget> usedPromoBudgets;

    /**
     * One line of an order. The price, discount and promo fields are copied one to one from the
     * OrderItems row.
     */
    public static class OrderItem {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("productId")
        public String productId;
        @Expose
        @SerializedName("quantity")
        public Float quantity;
        @Expose
        @SerializedName("price")
        public Double price;//Цена со скидкой TODO переименовать?
        @Expose
        @SerializedName("discount") //Old discount
        public Double discount; //Цена без скидки TODO переименовать?
        @Expose
        @SerializedName("discountHand")
        public Double discountHand;
        @Expose
        @SerializedName("discountPromo")
        public Double discountPromo;
        /**
         * Written to JSON as tradePromoActionId. It is left null when the new promo logic setting
         * is on.
         */
        @Expose
        @SerializedName("tradePromoActionId")
        public String promoActionId;
        /**
         * A stored 0 is turned into null, so "no reason" is omitted from the JSON rather than sent
         * as 0.
         */
        @Expose
        @SerializedName("tradePromoReason")
        public Integer tradePromoReason;
        @Expose
        @SerializedName("isChangedPrice")
        public Integer isChangedPrice;
        @Expose
        @SerializedName("warehouseExtId")
        public String warehouseExtId;
        @Expose
        @SerializedName("basePrice")
        public Double basePrice;
        /**
         * Null when the RecommendedQuantity column is NULL; otherwise the column read as a double.
         */
        @Expose
        @SerializedName("recommendedQuantity")
        public Double recommendedQuantity;
        /**
         * Promo rows tied to this line, read from DocOrderPromo by the line id.
         */
        @Expose
        @SerializedName("docOrderPromos")
        public ArrayList<DocOrderPromoItems> docOrderPromos;
    }

    /**
     * A discount-program row of an order. Its id is generated on every read, not taken from the
     * table.
     */
    public static class DiscountProgramItem {
        @Expose
        @SerializedName("id")
        public String id;
        @Expose
        @SerializedName("productId")
        public String productId;
        @Expose
        @SerializedName("discountProgramId")
        public String discountProgramId;
        @Expose
        @SerializedName("quantity")
        public Double quantity;
        @Expose
        @SerializedName("discount")
        public Double discount;
        @Expose
        @SerializedName("discountSum")
        public Double discountSum;
    }

    /**
     * Budget consumed by an order, one entry per OrderBudgetUsage row.
     */
    public static class UsedPromoBudget {
        @Expose
        @SerializedName("promoBudgetId")
        public String promoBudgetId;
        @Expose
        @SerializedName("usedBudget")
        public Double usedBudget;
    }

    /**
     * Named list type for the whole payload, so it can be handled as one concrete class.
     */
    public static class OrdersList extends ArrayList<OrderBlob> {

    }

    /**
     * Returns every non-draft, non-blocked order of the visit that has at least one item, each
     * with its children filled. The result is an empty list when nothing matches or the header
     * query fails. The sale-point argument only selects the minimum-amount rule. The DAO is only
     * passed on to look that rule up.
     */
    public static OrdersList getAllNewNotSendDocumentsForBlobByVisitID(
            String visitID,
            String orderHeaderPointOfSaleExtId,
            SalerRoutesDao salerRoutesDao) {

        OrdersList ordersList = new OrdersList();
        String orderHeadersQuery;

        // A value of 0 or less turns the minimum-amount filter off, and all four SQL fragments
        // below stay empty.
        int minOrdersAmountForSalePointType =
                OrderDocActivityViewModel.Companion.getMinOrdersAmountForSalePointType(
                        orderHeaderPointOfSaleExtId,
                        salerRoutesDao
                );

        // Optional SQL pieces; they are either all filled or all empty, keeping the select list,
        // join and filter consistent.
        String fieldsPPTTExtID = "";
        String fieldsCountSKU = "";
        String joinTwins = "";
        String filterByMinimalAmount = "";
        // Skip orders with SKUs when today's orders of the sale point don't reach its minimal amount
        if (minOrdersAmountForSalePointType > 0) {
            // The sale point's external id is exposed as a column alias so the correlated
            // subqueries can match other orders of the same point.
            fieldsPPTTExtID = ", t.TTExtID AS pointOfSaleExtId ";
            // Counts the header's SKUs with the DAO's subquery. Orders whose count is 0 pass the
            // filter regardless of amount.
            fieldsCountSKU = ", (" + OrderItemsDao.Companion.getCountSKUQuery("oh") + ")" + " AS countOfSKU ";

            // Needed to reach TTExtID; an inner join drops headers with no matching Twins row
            // while this filter is active.
            joinTwins = " JOIN Twins t ON oh.TwinID = t.ID ";
            // Two modes over today's non-draft orders of the same point that contain SKUs, the
            // checked order included if created today. In one-order mode, at least one such order
            // must have TotalSum at or above the threshold. Otherwise their summed TotalSum must
            // reach it, with COALESCE making an empty set count as 0. Example with a threshold of
            // 1000 and orders of 400 and 700: one-order mode rejects, because neither reaches
            // 1000. Sum mode accepts, because the total is 1100.
            filterByMinimalAmount =
                    (LocalSettings.isMinOrdersAmountInOneOrder(minOrdersAmountForSalePointType)
                            ? " AND (countOfSKU = 0  OR (SELECT COUNT(ohh.ID) FROM OrderHeaders ohh " +
                            "                    JOIN Twins tt ON ohh.TwinID = tt.ID AND tt.TTExtID = pointOfSaleExtId " +
                            "                    WHERE ohh.isDraft = 0 AND DATE() = DATE(ohh.CreateDate) " +
                            "                       AND (" + OrderItemsDao.Companion.getCountSKUQuery("ohh") + ") > 0 " +
                            "                       AND ohh.TotalSum >= " + LocalSettings.getMinOrdersAmountForSalePoint(minOrdersAmountForSalePointType) + ") > 0 "
                            : " AND (countOfSKU = 0  OR COALESCE((" +
                            "SELECT SUM(ohh.TotalSum) FROM OrderHeaders ohh " +
                            "                                 JOIN Twins tt ON ohh.TwinID = tt.ID AND tt.TTExtID = pointOfSaleExtId " +
                            "                                 WHERE ohh.isDraft = 0 AND DATE() = DATE(ohh.CreateDate) " +
                            "                                     AND (" + OrderItemsDao.Companion.getCountSKUQuery("ohh") + ") > 0 " +
                            "                       ), 0) >= " + LocalSettings.getMinOrdersAmountForSalePoint(minOrdersAmountForSalePointType)) + ")";

        }

        // Single quotes in the visit id are doubled so the value stays inside its SQL string
        // literal. The item-count subquery keeps empty headers out of the payload.
        orderHeadersQuery = "SELECT oh.*" + fieldsPPTTExtID + fieldsCountSKU + " FROM OrderHeaders oh " + joinTwins +
                "          " + " WHERE (SELECT COUNT(*) FROM OrderItems WHERE OrderHeaderID = oh.ID)" + " > 0 " +
                "           AND VisitID='" + (visitID == null ? null : visitID.replace("'", "''")) + "'" +
                " AND oh.isDraft = 0 AND oh.isBlocked = 0 " + filterByMinimalAmount;

        // try-with-resources closes each cursor even when reading fails. Any exception aborts the
        // remaining headers, but the list built so far is still returned.
        try (RenbevioCursorWrapper ordersCursor = new RenbevioCursorWrapper(orderHeadersQuery)) {
            if (ordersCursor.moveToFirst()) {
                do {
                    OrderBlob ordersBlob = new OrderBlob();
                    ordersBlob.id = ordersCursor.getString("ID");
                    ordersBlob.code = ordersCursor.getString("Code");
                    ordersBlob.twinId = ordersCursor.getString("TwinID");
                    // Taken from the signed-in user, not from the header row, so every order in
                    // one call gets the same employee.
                    ordersBlob.employeeId = RenbevioContext.getInstance().getUserRenbevio().getUserGuid();
                    ordersBlob.createDate = ordersCursor.getString("CreateDate");
                    ordersBlob.docDate = ordersCursor.getString("DocDate");
                    ordersBlob.delayLimit = ordersCursor.getInt("DelayLimit");
                    ordersBlob.docSum = ordersCursor.getDouble("DocSum"); //Сумма со скидкой
                    ordersBlob.docTaxSum = ordersCursor.getDouble("DocTaxSum");
                    ordersBlob.totalSum = ordersCursor.getDouble("TotalSum"); //Сумма без скидки
                    ordersBlob.prepSum = ordersCursor.getDouble("PrepSum");
                    ordersBlob.priceHeaderId = ordersCursor.getString("PriceHeaderExtID");
                    ordersBlob.comments = ordersCursor.getString("Comments");
                    ordersBlob.rgb = ordersCursor.getString("RGB");
                    ordersBlob.payment = ordersCursor.getString("Payment");
                    ordersBlob.visitId = ordersCursor.getString("VisitID");
                    ordersBlob.warehouseId = ordersCursor.getString("WarehouseExtID");
                    ordersBlob.promoDiscountSum = ordersCursor.getDouble("PromoDiscountSum");
                    ordersBlob.deliveryTimeFrom = ordersCursor.getString("DeliveryTimeFrom");
                    ordersBlob.deliveryTimeTo = ordersCursor.getString("DeliveryTimeTo");
                    ordersBlob.contactExtId = ordersCursor.getString("ContactExtID");
                    ordersBlob.pairedPromoOrderId = ordersCursor.getString("pairedPromoOrderId");
                    ordersBlob.isPromoOrder = ordersCursor.getInt("IsPromoOrder");//TODO Преобразоване "0"(DB) to boolean(JSON)
                    ordersBlob.contractId = ordersCursor.getString("contractId");
                    // Lists are initialised before the child queries so the JSON has empty arrays
                    // instead of missing or null ones.
                    ordersBlob.orderItems = new ArrayList<>();
                    ordersBlob.discountProgramItems = new ArrayList<>();
                    ordersBlob.usedPromoBudgets = new ArrayList<>();
                    // Checked with isNull first so a missing payment form stays null rather than
                    // being read as an integer.
                    if (ordersCursor.isNull(ordersCursor.getColumnIndex("OrderPaymentFormId"))) {
                        ordersBlob.orderPaymentFormId = null;
                    } else {
                        ordersBlob.orderPaymentFormId = ordersCursor.getInt("OrderPaymentFormId");
                    }
                    // The draft condition is repeated on the items query. With a LEFT JOIN, the
                    // oh.isDraft = 0 filter also drops items whose header cannot be found.
                    String orderItemsQuery = "SELECT oi.*, oh.isDraft FROM OrderItems oi LEFT JOIN OrderHeaders oh ON oi.OrderHeaderID = oh.ID WHERE oi.OrderHeaderID = "
                            + "'" + ordersBlob.id + "'" + " AND oh.isDraft = 0";

                    try (RenbevioCursorWrapper orderItemsCursor = new RenbevioCursorWrapper(orderItemsQuery)) {
                        if (orderItemsCursor.moveToFirst()) {
                            do {
                                OrderItem orderItem = new OrderItem();
                                orderItem.id = orderItemsCursor.getString("ID");
                                orderItem.productId = orderItemsCursor.getString("ProductExtID");
                                orderItem.quantity = orderItemsCursor.getFloat("Quantity");
                                orderItem.price = orderItemsCursor.getDouble("Price");
                                orderItem.discount = orderItemsCursor.getDouble("Discount");
                                orderItem.discountHand = orderItemsCursor.getDouble("DiscountHand");
                                orderItem.discountPromo = orderItemsCursor.getDouble("DiscountPromo");
                                // With the new promo logic, promo data travels in docOrderPromos,
                                // and the old action id is cleared.
                                if (LocalSettings.isEnableNewPromoLogic()) {
                                    orderItem.promoActionId = null;
                                } else {
                                    orderItem.promoActionId = orderItemsCursor.getString("PromoActionId");
                                }
                                orderItem.tradePromoReason = orderItemsCursor.getInt("TradePromoReason");
                                // Normalises 0 to null; any non-zero reason is kept as is.
                                orderItem.tradePromoReason = (orderItem.tradePromoReason == 0) ? null : orderItem.tradePromoReason;
                                orderItem.isChangedPrice = orderItemsCursor.getInt("isChangedPrice");
                                // The string read serves only as a NULL test before the numeric
                                // read.
                                orderItem.recommendedQuantity = orderItemsCursor.getString("RecommendedQuantity") != null ? orderItemsCursor.getDouble("RecommendedQuantity") : null;
                                orderItem.warehouseExtId = orderItemsCursor.getString("warehouseExtId");
                                orderItem.basePrice = orderItemsCursor.getDouble("basePrice");
                                // One extra query per line item; its errors are handled inside the
                                // helper, so they never stop the item loop.
                                orderItem.docOrderPromos = getDocOrderPromoItems(orderItem.id);
                                ordersBlob.orderItems.add(orderItem);
                            } while (orderItemsCursor.moveToNext());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorHandler.catchError(e);
                    }

                    // A failure here is caught on its own, so the order keeps its items and is
                    // still added.
                    String discountProgramItemsQuery = "SELECT di.*, oh.isDraft FROM DiscountItems di LEFT JOIN OrderHeaders oh ON di.orderHeaderID = oh.ID WHERE OrderHeaderID = '" + ordersBlob.id + "' AND oh.isDraft = 0";

                    try (RenbevioCursorWrapper discountProgramItemsCursor = new RenbevioCursorWrapper(discountProgramItemsQuery)) {
                        if (discountProgramItemsCursor.moveToFirst()) {
                            do {
                                DiscountProgramItem discountProgramItem = new DiscountProgramItem();
                                // A fresh random UUID on each read means the same stored row gets
                                // a different id on every call.
                                discountProgramItem.id = UUID.randomUUID().toString();
                                discountProgramItem.productId = discountProgramItemsCursor.getString("productId");
                                discountProgramItem.discountProgramId = discountProgramItemsCursor.getString("discountProgramId");
                                discountProgramItem.quantity = discountProgramItemsCursor.getDouble("quantity");
                                discountProgramItem.discount = discountProgramItemsCursor.getDouble("discount");
                                discountProgramItem.discountSum = discountProgramItemsCursor.getDouble("discountSum");
                                ordersBlob.discountProgramItems.add(discountProgramItem);
                            } while (discountProgramItemsCursor.moveToNext());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorHandler.catchError(e);
                    }

                    // An inner join on the header, so usage rows are included only while the order
                    // exists and is not a draft.
                    String usedPromoBudgetsQuery = "SELECT promoBudgetId, usedBudget " +
                            "FROM OrderBudgetUsage obu " +
                            "JOIN OrderHeaders oh ON obu.docOrderId = oh.ID WHERE oh.ID = '" + ordersBlob.id + "' AND oh.isDraft = 0";
                    try (RenbevioCursorWrapper usedPromoBudgetsCursor = new RenbevioCursorWrapper(usedPromoBudgetsQuery)) {
                        if (usedPromoBudgetsCursor.moveToFirst()) {
                            do {
                                UsedPromoBudget usedPromoBudget = new UsedPromoBudget();
                                usedPromoBudget.promoBudgetId = usedPromoBudgetsCursor.getString("promoBudgetId");
                                usedPromoBudget.usedBudget = usedPromoBudgetsCursor.getDouble("usedBudget");
                                ordersBlob.usedPromoBudgets.add(usedPromoBudget);
                            } while (usedPromoBudgetsCursor.moveToNext());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ErrorHandler.catchError(e);
                    }
                    // Added after all three child reads, whether or not any of them failed.
                    ordersList.add(ordersBlob);
                } while (ordersCursor.moveToNext());
            }
        } catch (Exception e) {
            // Errors are printed and passed to the shared error handler rather than rethrown, so
            // callers cannot tell a failed read from an empty one.
            e.printStackTrace();
            ErrorHandler.catchError(e);
        }
        return ordersList;
    }

    /**
     * Reads the promo rows of one order line; the result is empty when there are no rows or the
     * query fails. Called once for each item from the order loop above.
     */
    private static ArrayList<DocOrderPromoItems> getDocOrderPromoItems(String orderItemsId) {
        ArrayList<DocOrderPromoItems> docOrderPromoItems = new ArrayList<>();
        // Unlike the other child queries, this one does not join the header, so it does not check
        // the draft flag.
        String docOrderPromoItemsQuery = "SELECT * " +
                "FROM DocOrderPromo dp " +
                " WHERE orderItemId = '" + orderItemsId + "';";
        try (RenbevioCursorWrapper usedPromoBudgetsCursor = new RenbevioCursorWrapper(docOrderPromoItemsQuery)) {
            if (usedPromoBudgetsCursor.moveToFirst()) {
                do {
                    DocOrderPromoItems docOrderPromoItem = new DocOrderPromoItems();
                    docOrderPromoItem.promoConstructorId = usedPromoBudgetsCursor.getString("promoConstructorId");
                    docOrderPromoItem.promoGroupId = usedPromoBudgetsCursor.getString("promoGroupId");
                    docOrderPromoItem.promoConditionId = usedPromoBudgetsCursor.getString("promoConditionId");
                    docOrderPromoItem.promoBenefitId = usedPromoBudgetsCursor.getString("promoBenefitId");
                    docOrderPromoItem.quantity = usedPromoBudgetsCursor.getDouble("quantity");
                    docOrderPromoItem.price = usedPromoBudgetsCursor.getDouble("price");
                    docOrderPromoItem.discount = usedPromoBudgetsCursor.getDouble("discount");
                    docOrderPromoItems.add(docOrderPromoItem);
                } while (usedPromoBudgetsCursor.moveToNext());
            }
        } catch (Exception e) {
            e.printStackTrace();
            ErrorHandler.catchError(e);
        }
        // Always a non-null list; an error partway through returns the rows read before it.
        return docOrderPromoItems;
    }
}
