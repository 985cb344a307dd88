/*
 * Defines the LastOrderAndVisits table as three text columns. It passes the table name, the column
 * list and a CREATE TABLE statement to a RoomEntityMigration instance whose body adds nothing. The
 * statement is built for the name returned by createTempTableStr.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val lastOrderAndVisitsTable = "LastOrderAndVisits"
const val fieldLastOrderAndVisitsId = "extId"
const val fieldLastOrderAndVisitsLastOrderDate = "lastOrderDate"
const val fieldLastOrderAndVisitsLastVisitDate = "lastVisitDate"


private const val lastOrderAndVisitsFieldsEnumeration =
    "$fieldLastOrderAndVisitsId, $fieldLastOrderAndVisitsLastOrderDate, $fieldLastOrderAndVisitsLastVisitDate"

val lastOrderAndVisitsMigration = object : RoomEntityMigration(
    lastOrderAndVisitsTable,
    lastOrderAndVisitsFieldsEnumeration,
    createTempTableStr(lastOrderAndVisitsTable).createLastOrderAndVisitsTable()
){
}

/**
 * extId becomes the key through a separate PRIMARY KEY clause, so inserting a second row with the
 * same extId fails. Both date columns are TEXT and may be NULL.
 */
private fun String.createLastOrderAndVisitsTable(): String {
    return "CREATE TABLE ${this} (" +
            " [$fieldLastOrderAndVisitsId]            TEXT NOT NULL," +
            " [$fieldLastOrderAndVisitsLastOrderDate]    TEXT," +
            " [$fieldLastOrderAndVisitsLastVisitDate]    TEXT, " +
            " PRIMARY KEY ([$fieldLastOrderAndVisitsId]))" }
