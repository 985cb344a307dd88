/*
 * Describes the rebuild of AttributesForMK for migrateEntity: seven columns are copied by name
 * into a table created under the temporary name from createTempTableStr.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val attributesForMKTable = "AttributesForMK"

const val fieldAttributesForID = "attributeId"
const val fieldAttributesForMKTTExtID = "salePointId"
const val fieldAttributesForMKValue = "value"
const val fieldAttributesForMKlName = "originalName"
const val fieldAttributesForMKdName = "localizedName"
const val fieldAttributesForMKsortId = "sortId"
const val fieldAttributesForMKshowInSalerRoutes = "showInSalerRoutes"


/**
 * The list is used on both sides of the copy, so it must name only columns that both the old table
 * and the new statement have.
 */
private const val attributesForMKFieldsEnumeration =
    "$fieldAttributesForID, $fieldAttributesForMKTTExtID, $fieldAttributesForMKValue, $fieldAttributesForMKlName, $fieldAttributesForMKdName, $fieldAttributesForMKsortId, $fieldAttributesForMKshowInSalerRoutes"

/**
 * The key is the pair attributeId and salePointId, so two old rows with the same pair make the
 * copy fail. Both must also be non-null, while the other five columns may hold NULL.
 */
private fun createAttributesForMKTable(tableName: String = attributesForMKTable) = "CREATE TABLE $tableName " +
        "([attributeId]                   TEXT NOT NULL, " +
        "[salePointId]                   TEXT NOT NULL, " +
        "[value]                         TEXT, " +
        "[originalName]                  TEXT, " +
        "[localizedName]                 TEXT, " +
        "[sortId]                        INTEGER, " +
        "[showInSalerRoutes]             INTEGER, " +
            "                                PRIMARY KEY" +
            " (attributeId,salePointId));"

val attributesForMKMigration = object : RoomEntityMigration(
    tableName = attributesForMKTable,
    tableFieldsEnumerationStr = attributesForMKFieldsEnumeration,
    createTableStr = createAttributesForMKTable(createTempTableStr(attributesForMKTable))
) {}
