/*
 * Describes the RecommendedOrders table for a Room schema migration as column-name constants, a
 * comma-separated list of those columns and a CREATE TABLE builder. The builder runs once, when
 * the migration property is initialized, and gets the name returned by createTempTableStr instead
 * of the real table name. Its SQL, the real name and the column list all go to one anonymous
 * RoomEntityMigration.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/*
*
* таблица RecommendedOrders хранит рекомендации к заказам
* */
const val recommendedOrdersTable = "RecommendedOrders"

/*
 поля таблицы RecommendedOrders
*/
const val fieldRecommendedOrdersTwinId = "TwinId"
const val fieldRecommendedOrdersProductId = "ProductId"
const val fieldRecommendedOrdersQuantity = "Quantity"

/**
 * Names the same three columns, in the same order, as the CREATE statement below.
 */
private const val recommendedOrdersFieldsEnumeration = "${fieldRecommendedOrdersTwinId}, " +
        "${fieldRecommendedOrdersProductId}, " +
        fieldRecommendedOrdersQuantity

// Создание новой таблицы RecommendedOrders
private fun createRecommendedOrdersTable(tableName: String = recommendedOrdersTable): String {
    // The table name is inserted without brackets, unlike the column names. The composite key
    // allows one row per TwinId and ProductId pair, so a second row with the same pair breaks the
    // key.
    return "CREATE TABLE ${tableName} ( [$fieldRecommendedOrdersTwinId]      TEXT NOT NULL, [$fieldRecommendedOrdersProductId]   TEXT NOT NULL, [$fieldRecommendedOrdersQuantity]    REAL NOT NULL,  PRIMARY KEY ([$fieldRecommendedOrdersTwinId], [$fieldRecommendedOrdersProductId]))"
}

/*
* создание таблицы в БД
* */
val recommendedOrdersMigration: RoomEntityMigration =
    object : RoomEntityMigration(
        tableName = recommendedOrdersTable,
        tableFieldsEnumerationStr = recommendedOrdersFieldsEnumeration,
        createTableStr = createRecommendedOrdersTable(createTempTableStr(recommendedOrdersTable))
    ) {}
