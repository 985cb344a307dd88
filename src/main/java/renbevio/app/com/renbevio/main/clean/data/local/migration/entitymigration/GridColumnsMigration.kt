/*
 * Describes the GridColumns table through column-name constants, a list of those names and a
 * CREATE TABLE statement, and uses all three to configure one RoomEntityMigration instance. The
 * statement is built by calling createTable on the string returned by
 * createTempTableStr(gridColumnsTable), so it creates whatever table name that call returns. The
 * list and the statement name the same twelve columns in the same order.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val gridColumnsTable = "GridColumns"
const val fieldGridColumnsId = "ID"
const val fieldGridColumnsSetID = "SetID"
const val fieldGridColumnsHeader = "Header"
const val fieldGridColumnsDbField = "DbField"
const val fieldGridColumnsDescription = "Description"
const val fieldGridColumnsDataType = "DataType"
const val fieldGridColumnsOrdinal = "Ordinal"
const val fieldGridColumnsWidth = "Width"
const val fieldGridColumnsFlags = "Flags"
const val fieldGridColumnsLinked = "Linked"
const val fieldGridColumnsSent = "Sent"
const val fieldGridColumnsIsDeleted = "isDeleted"

/**
 * Because this is a raw string, its newlines and indentation become part of the list, and SQL
 * reads them as whitespace between names. A new column must be added both here and in createTable.
 */
private val fieldsEnumeration = """
        $fieldGridColumnsId, 
        $fieldGridColumnsSetID,
        $fieldGridColumnsHeader,
        $fieldGridColumnsDbField,
        $fieldGridColumnsDescription,
        $fieldGridColumnsDataType,
        $fieldGridColumnsOrdinal,
        $fieldGridColumnsWidth,
        $fieldGridColumnsFlags,
        $fieldGridColumnsLinked,
        $fieldGridColumnsSent,
        $fieldGridColumnsIsDeleted
"""

val gridColumnsRoomMigration = object : RoomEntityMigration(
    gridColumnsTable,
    fieldsEnumeration,
    createTempTableStr(gridColumnsTable).createTable()
) {
}

/**
 * ID is declared INTEGER PRIMARY KEY, which SQLite treats as an alias for the rowid, unlike the
 * TEXT keys of the other tables in this package. Flags defaults to -1 and can never be NULL, while
 * Sent and isDeleted default to 0 but still accept an explicit NULL.
 */
private fun String.createTable() :String{
    return """CREATE TABLE $this (
            [$fieldGridColumnsId] INTEGER PRIMARY KEY NOT NULL,
            [$fieldGridColumnsSetID] INTEGER NOT NULL,
            [$fieldGridColumnsHeader] TEXT NOT NULL,
            [$fieldGridColumnsDbField] TEXT,
            [$fieldGridColumnsDescription] TEXT,
            [$fieldGridColumnsDataType] INTEGER,
            [$fieldGridColumnsOrdinal] INTEGER NOT NULL,
            [$fieldGridColumnsWidth] INTEGER NOT NULL,
            [$fieldGridColumnsFlags] INTEGER DEFAULT(-1) NOT NULL,
            [$fieldGridColumnsLinked] INTEGER,
            [$fieldGridColumnsSent] INTEGER DEFAULT(0),
            [$fieldGridColumnsIsDeleted] INTEGER DEFAULT(0)
            );"""
}
