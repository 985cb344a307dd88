/*
 * Describes the rebuild of ChannelSales for migrateEntity, with a create statement aimed at the
 * temporary name from createTempTableStr.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val channelSalesTable = "ChannelSales"
const val fieldChannelSalesID = "ID"
const val fieldChannelSalesName = "Name"

private const val channelSalesFieldsEnumeration =
    "$fieldChannelSalesID, $fieldChannelSalesName, $fieldChannelSalesName"

/**
 * ID is a non-null key, so a repeated or NULL ID in the old table fails the copy, while Name may
 * be NULL.
 */
private fun createChannelSalesTable(tableName: String = channelSalesTable) = "CREATE TABLE $tableName" +
        " ([ID]                            TEXT NOT NULL, " +
        "[Name]                          TEXT, " +
        "                                PRIMARY KEY (ID));"

val channelSalesMigration = object : RoomEntityMigration(
    tableName = channelSalesTable,
    tableFieldsEnumerationStr = channelSalesFieldsEnumeration,
    createTableStr = createChannelSalesTable(createTempTableStr(channelSalesTable))
) {}
