/*
 * Defines the Licenses table's seven text columns and builds a RoomEntityMigration from the table
 * name, the comma-separated column list and a CREATE TABLE statement. That statement is built for
 * the name createTempTableStr(licensesTable) returns. The list and the statement give the same
 * seven columns in the same order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val licensesTable = "Licenses"
const val fieldLicensesForID = "id"
const val fieldLicensesExtID = "extId"
const val fieldLicensesclientExtId = "clientExtId"
const val fieldLicenseslsalePointExtId = "salePointExtId"
const val fieldLicensesdescript = "descript"
const val fieldLicensesvalidFrom = "validFrom"
const val fieldLicensesvalidTill = "validTill"


private const val licensesFieldsEnumeration =
    "$fieldLicensesForID, $fieldLicensesExtID, $fieldLicensesclientExtId, $fieldLicenseslsalePointExtId, $fieldLicensesdescript, $fieldLicensesvalidFrom, $fieldLicensesvalidTill"

val licensesMigration = object : RoomEntityMigration(
    licensesTable,
    licensesFieldsEnumeration,
    createTempTableStr(licensesTable).createLicensesTable()
){
}

/**
 * Only id must be present: it is declared NOT NULL and made the key by the trailing PRIMARY KEY
 * clause, so a second row with an existing id is rejected. The other six columns accept NULL and
 * have no defaults.
 */
private fun String.createLicensesTable(): String {
    return "CREATE TABLE ${this} (" +
            "[$fieldLicensesForID]                             TEXT NOT NULL," +
            " [$fieldLicensesExtID]                          TEXT ," +
            " [$fieldLicensesclientExtId]                    TEXT," +
            " [$fieldLicenseslsalePointExtId]                 TEXT," +
            " [$fieldLicensesdescript]                       TEXT," +
            " [$fieldLicensesvalidFrom]                      TEXT," +
            " [$fieldLicensesvalidTill]                      TEXT," +
            "                                 PRIMARY KEY ([$fieldLicensesForID]));" }
