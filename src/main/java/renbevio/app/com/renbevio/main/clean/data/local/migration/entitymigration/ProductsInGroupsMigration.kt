/*
 * Declares the ProductsInGroups column names and a migration object whose table is keyed by the
 * triple groupId, productId, ttExtId. The five-column list and the CREATE TABLE statement for the
 * temporary name name the same columns in the same order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val productsInGroupsTable = "ProductsInGroups"
const val fieldProductsInGroupsGroupId = "groupId"
const val fieldProductsInGroupsProductId = "productId"
const val fieldProductsInGroupsChannelId = "channelId"
const val fieldProductsInGroupsRetailerId = "retailerId"
const val fieldProductsInGroupsTerritorialFeatureId = "territorialFeatureId"
const val fieldProductsInGroupsTTExtId = "ttExtId"

/**
 * Private top-level declarations are visible only inside this file, so the generic names
 * fieldsEnumeration and createTable stay local to it. The newlines and indentation are kept in the
 * string as whitespace around the names.
 */
private const val fieldsEnumeration = "\n" +
        "        $fieldProductsInGroupsGroupId, \n" +
        "        $fieldProductsInGroupsProductId,\n" +
        "        $fieldProductsInGroupsChannelId,\n" +
        "        $fieldProductsInGroupsRetailerId,\n" +
        "        $fieldProductsInGroupsTTExtId\n"

val productsInGroupsRoomMigration = object : RoomEntityMigration(
    productsInGroupsTable,
    fieldsEnumeration,
    createTable(createTempTableStr(productsInGroupsTable))
) {}

/**
 * No default argument here, so each call must pass a name. Because of the composite key, rows (g1,
 * p1, tt1) and (g1, p1, tt2) can coexist, but a second (g1, p1, tt1) violates the key. All three
 * key columns are NOT NULL.
 */
private fun createTable(tableName: String) = "CREATE TABLE $tableName (\n" +
        "            [$fieldProductsInGroupsGroupId] TEXT NOT NULL,\n" +
        "            [$fieldProductsInGroupsProductId] TEXT NOT NULL,\n" +
        "            [$fieldProductsInGroupsChannelId] TEXT,\n" +
        "            [$fieldProductsInGroupsRetailerId] TEXT,\n" +
        "            [$fieldProductsInGroupsTTExtId] TEXT NOT NULL,\n" +
        "            PRIMARY KEY ([$fieldProductsInGroupsGroupId], [$fieldProductsInGroupsProductId], [$fieldProductsInGroupsTTExtId]));"
