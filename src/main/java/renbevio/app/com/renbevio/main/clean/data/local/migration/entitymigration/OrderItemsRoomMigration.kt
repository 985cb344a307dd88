/*
 * Describes the OrderItems table, fourteen columns keyed by a text ID. It builds a
 * RoomEntityMigration from the table name, a comma-separated list of the columns and a CREATE
 * TABLE statement for the name returned by createTempTableStr(OrderItemsTable). The list and the
 * statement name the same columns in the same order, and the object body adds nothing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val OrderItemsTable = "OrderItems"
const val fieldOrderItemsId = "ID"
const val fieldOrderItemsOrderHeaderID = "OrderHeaderID"
const val fieldOrderItemsProductExtID = "ProductExtID"
const val fieldOrderItemsQuantity = "Quantity"
const val fieldOrderItemsPrice = "Price"
const val fieldOrderItemsDiscount = "Discount"
const val fieldOrderItemsPromoActionId = "PromoActionId"
const val fieldOrderItemsSent = "Sent"
const val fieldOrderItemsTradePromoReason = "TradePromoReason"
const val fieldOrderItemsisChangedPrice = "isChangedPrice"
const val fieldOrderItemsDiscountHand = "DiscountHand"
const val fieldOrderItemsDiscountPromo = "DiscountPromo"
const val fieldOrderItemsRecommendedQuantity = "RecommendedQuantity"
const val fieldOrderItemsWarehouseExtId = "warehouseExtId"

/**
 * The space before the closing quote ends up after warehouseExtId, and SQL ignores it. A new
 * column goes both here and in createOrderItemsTable.
 */
private const val orderItemsFieldsEnumeration = "$fieldOrderItemsId, $fieldOrderItemsOrderHeaderID, $fieldOrderItemsProductExtID, $fieldOrderItemsQuantity, $fieldOrderItemsPrice, $fieldOrderItemsDiscount, $fieldOrderItemsPromoActionId, $fieldOrderItemsSent, $fieldOrderItemsTradePromoReason, $fieldOrderItemsisChangedPrice, $fieldOrderItemsDiscountHand, $fieldOrderItemsDiscountPromo, $fieldOrderItemsRecommendedQuantity, $fieldOrderItemsWarehouseExtId "

val orderItemsRoomMigration = object : RoomEntityMigration(
    OrderItemsTable,
    orderItemsFieldsEnumeration,
    createTempTableStr(OrderItemsTable).createOrderItemsTable()
) {
}


/**
 * Quantity, Price and Discount are NOT NULL with no default, so an insert has to supply them.
 * DiscountHand and DiscountPromo are NOT NULL but fall back to 0 when left out. Sent and
 * isChangedPrice also default to 0, yet they hold NULL if NULL is passed explicitly. OrderHeaderID
 * and ProductExtID are nullable TEXT.
 */
private fun String.createOrderItemsTable(): String {
    return "CREATE TABLE $this (" +
            "[$fieldOrderItemsId] TEXT PRIMARY KEY NOT NULL," +
            " [$fieldOrderItemsOrderHeaderID] TEXT," +
            " [$fieldOrderItemsProductExtID] TEXT," +
            " [$fieldOrderItemsQuantity] REAL NOT NULL," +
            " [$fieldOrderItemsPrice] REAL NOT NULL," +
            " [$fieldOrderItemsDiscount] REAL NOT NULL," +
            " [$fieldOrderItemsPromoActionId] TEXT," +
            " [$fieldOrderItemsSent] INTEGER DEFAULT(0)," +
            " [$fieldOrderItemsTradePromoReason] INTEGER," +
            " [$fieldOrderItemsisChangedPrice] INTEGER DEFAULT(0)," +
            " [$fieldOrderItemsDiscountHand] REAL NOT NULL DEFAULT(0)," +
            " [$fieldOrderItemsDiscountPromo] REAL NOT NULL DEFAULT(0)," +
            " [$fieldOrderItemsRecommendedQuantity] REAL," +
            " [$fieldOrderItemsWarehouseExtId] TEXT );"
}
