/*
 * Builds the outgoing order documents that have not been sent yet. One query picks unsent headers
 * that own at least one item. For each header, two further queries by header id fill its item list
 * and its discount-program list before the order is appended. Each failure is printed and
 * swallowed, so callers get a list back rather than an exception, possibly empty or with orders
 * whose child lists stopped partway.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers;

import android.database.DatabaseUtils;

import renbevio.app.com.renbevio.main.businessLayer.json_objects.Order;
import renbevio.app.com.renbevio.main.dataLayer.RenbevioCursorWrapper;

import java.util.ArrayList;
import java.util.UUID;

public class OrdersH {

    /**
     * Returns unsent orders as fully populated objects. The header cursor stays open while an item
     * cursor and a discount cursor are opened per header row, so two extra queries run for every
     * header returned.
     */
    public static ArrayList<Order> getAllNewNotSendDocuments() {
        Order.OrdersList orderList = new Order.OrdersList();
        RenbevioCursorWrapper cursor = null;
        // The count subquery drops headers that have Sent = 0 but no OrderItems rows, so an unsent
        // order with no items is never returned.
        String sql = String.format("select oh.* from OrderHeaders oh where oh.Sent = 0 and " +
                "(select count(*) from OrderItems where OrderHeaderID = oh.ID) > 0");
        try {
            cursor = new RenbevioCursorWrapper(sql);
            if (cursor.moveToFirst()) {
                do {
                    //Setting Orders Headers
                    Order order = new Order();
                    order.id = cursor.getString("ID");
                    order.code = cursor.getString("Code");
                    order.twinId = cursor.getString("TwinID");
                    order.employeeId = cursor.getString("EmployeeExtID");
                    order.createDate = cursor.getString("CreateDate");
                    order.docDate = cursor.getString("DocDate");
                    order.delayLimit = cursor.getInt("DelayLimit");
                    order.docSum = cursor.getDouble("DocSum");
                    order.docTaxSum = cursor.getDouble("DocTaxSum");
                    order.totalSum = cursor.getDouble("TotalSum");
                    order.prepSum = cursor.getDouble("PrepSum");
                    order.priceHeaderId = cursor.getString("PriceHeaderExtID");
                    order.comments = cursor.getString("Comments");
                    order.rgb = cursor.getString("RGB");
                    order.payment = cursor.getString("Payment");
                    order.visitId = cursor.getString("VisitID");
                    order.warehouseId = cursor.getString("WarehouseExtID");
                    order.promoDiscountSum = cursor.getDouble("PromoDiscountSum");
                    order.deliveryTimeFrom = cursor.getString("DeliveryTimeFrom");
                    order.deliveryTimeTo = cursor.getString("DeliveryTimeTo");
                    order.contactExtId = cursor.getString("ContactExtID");
                    order.pairedPromoOrderId = cursor.getString("pairedPromoOrderId");
                    order.isPromoOrder = cursor.getInt("IsPromoOrder");
                    order.contractId = cursor.getString("contractId");
                    // OrderPaymentFormId is checked with isNull on its column index, so a database
                    // NULL stays null on the order while a stored 0 stays 0; an int read on its
                    // own cannot carry null.
                    int orderPaymentFormIdNullableIndex = cursor.getColumnIndex("OrderPaymentFormId");
                    order.orderPaymentFormId = cursor.isNull(orderPaymentFormIdNullableIndex) ? null : cursor.getInt("OrderPaymentFormId");

                    //Setting OrderItems
                    order.orderItems = new ArrayList<>();
                    // sqlEscapeString wraps the id in single quotes and doubles any quote inside
                    // it, so the id is compared as a text literal.
                    String sqlItems = "select * from OrderItems where orderHeaderID = " + DatabaseUtils.sqlEscapeString(String.valueOf(order.id));
                    RenbevioCursorWrapper cursorItems = null;
                    try {
                        cursorItems = new RenbevioCursorWrapper(sqlItems);
                        if (cursorItems.moveToFirst()) {
                            do {
                                Order.OrderItem orderItem = new Order.OrderItem();
                                orderItem.id = cursorItems.getString("ID");
                                orderItem.productId = cursorItems.getString("ProductExtID");
                                orderItem.quantity = cursorItems.getFloat("Quantity");
                                orderItem.price = cursorItems.getDouble("Price");
                                orderItem.discount = cursorItems.getDouble("Discount");
                                orderItem.promoActionId = cursorItems.getString("PromoActionId");
                                orderItem.tradePromoReason = cursorItems.getInt("TradePromoReason");
                                // A TradePromoReason of 0 is treated as no reason: a row holding 0
                                // ends up null on the item, while for example 3 stays 3.
                                orderItem.tradePromoReason = orderItem.tradePromoReason == 0 ? null : orderItem.tradePromoReason;
                                order.orderItems.add(orderItem);
                            } while (cursorItems.moveToNext());
                        }
                        cursorItems.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    //Setting DiscountItems
                    order.discountProgramItems = new ArrayList<>();
                    String sqlDiscountItems = "select * from DiscountItems where OrderHeaderID = " + DatabaseUtils.sqlEscapeString(String.valueOf(order.id));
                    RenbevioCursorWrapper cursorDiscountItems = null;
                    try {
                        cursorDiscountItems = new RenbevioCursorWrapper(sqlDiscountItems);
                        if (cursorDiscountItems.moveToFirst()) {
                            do {
                                Order.DiscountProgramItem item = new Order.DiscountProgramItem();
                                // The discount row's own id is not read. Each call creates a
                                // random UUID, so reading the same row twice yields two different
                                // ids.
                                item.id = UUID.randomUUID().toString();
                                item.productId = cursorDiscountItems.getString("productId");
                                item.discountProgramId = cursorDiscountItems.getString("discountProgramId");
                                item.discount = cursorDiscountItems.getDouble("discount");
                                item.discountSum = cursorDiscountItems.getDouble("discountSum");
                                item.quantity = cursorDiscountItems.getInt("quantity");

                                order.discountProgramItems.add(item);
                            } while (cursorDiscountItems.moveToNext());
                        }
                        cursorDiscountItems.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        if (cursorDiscountItems != null) cursorDiscountItems.close();
                    }

                    // The order is appended only after both child lists have been filled, so every
                    // order in the list already carries its items and discounts.
                    orderList.add(order);
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        // After a header-query failure, this holds the orders completed before it, possibly none.
        return orderList;
    }
}
