/*
 * Declares the ProductGroups column names and a migration object that receives the table name, a
 * seven-column list and a CREATE TABLE statement for the temporary name from createTempTableStr.
 * The list and the statement cover the same seven columns, id through checkRemains, in the same
 * order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val productGroupsTable = "ProductGroups"
const val fieldProductGroupsId = "id"
const val fieldProductGroupsExtId = "extId"
const val fieldProductGroupsName = "name"
const val fieldProductGroupsColor = "color"
const val fieldProductGroupsSortId = "sortId"
const val fieldProductGroupsDescription = "description"
const val fieldProductGroupsCheckRemains = "checkRemains"

const val fieldProductGroupsValidFrom = "validFrom"
const val fieldProductGroupsValidTill = "validTill"
const val fieldProductGroupsChangeColorBySale = "changeColorBySale"
const val fieldProductGroupsUniqueProductQuantity = "uniqueProductQuantity"
const val fieldProductGroupsColorForSale = "colorForSale"

/**
 * Seven names joined by ", ", with no separator after checkRemains. A new column must be added
 * here and in the statement below.
 */
private const val productGroupsFieldsEnumeration = "$fieldProductGroupsId, " +
        "$fieldProductGroupsExtId, " +
        "$fieldProductGroupsName, " +
        "$fieldProductGroupsColor, " +
        "$fieldProductGroupsSortId, " +
        "$fieldProductGroupsDescription, " +
        "$fieldProductGroupsCheckRemains"

/**
 * Empty-bodied anonymous subclass. The statement text is built once, when this val is initialised.
 */
val productGroupsRoomMigration = object : RoomEntityMigration(
    productGroupsTable,
    productGroupsFieldsEnumeration,
    createProductGroupsTable(createTempTableStr(productGroupsTable))
) {}

/**
 * Unlike the PointsOfSale statement, this one brackets the table name and declares the primary key
 * as a separate constraint on id. id is the only required text column. checkRemains is NOT NULL
 * DEFAULT 0: an insert that omits it stores 0, but an explicit NULL fails.
 */
private fun createProductGroupsTable(tableName: String = productGroupsTable) = "CREATE TABLE [$tableName] (\n" +
        "[$fieldProductGroupsId] TEXT NOT NULL,\n" +
        "[$fieldProductGroupsExtId] TEXT,\n" +
        "[$fieldProductGroupsName] TEXT,\n" +
        "[$fieldProductGroupsColor] TEXT,\n" +
        "[$fieldProductGroupsSortId] INTEGER,\n" +
        "[$fieldProductGroupsDescription] TEXT,\n" +
        "[$fieldProductGroupsCheckRemains] INTEGER NOT NULL DEFAULT 0,\n" +
        "PRIMARY KEY ([$fieldProductGroupsId]));"
