/*
 * Describes the rebuild of Catmatch for migrateEntity: CodeBasic and NameRU are copied into a
 * table created under the temporary name from createTempTableStr.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val catmatchTable = "Catmatch"
const val fieldCatmatchCodeBasic = "CodeBasic"
const val fieldCatmatchNameRU = "NameRU"

private const val catmatchFieldsEnumeration =
    "$fieldCatmatchCodeBasic, $fieldCatmatchNameRU"

/**
 * Both columns are NOT NULL and CodeBasic is the key, so a NULL in either or a repeated code fails
 * the copy.
 */
private fun createCatmatchTable(tableName: String = catmatchTable) = "CREATE TABLE $tableName " +
        "( [CodeBasic]            TEXT NOT NULL, " +
        "[NameRU]               TEXT NOT NULL, " +
        " PRIMARY KEY ([CodeBasic]))"

val catmatchMigration = object : RoomEntityMigration(
    tableName = catmatchTable,
    tableFieldsEnumerationStr = catmatchFieldsEnumeration,
    createTableStr = createCatmatchTable(createTempTableStr(catmatchTable))
) {}
