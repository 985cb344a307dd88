/*
 * Rebuilds a table from a RoomEntityMigration description. migrateEntity creates the new table,
 * copies the listed fields into it, drops the old table and renames the new one to the old name.
 * The private builders turn the description into those SQL strings.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration

import androidx.sqlite.db.SupportSQLiteDatabase

import renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration.RoomEntityMigration

fun migrateEntity(
    database: SupportSQLiteDatabase,
    roomEntityMigration: RoomEntityMigration
) {
    // Any failure is printed and rethrown, so the statements after the failing one are
    // skipped and the migration fails.
    try {
        with(roomEntityMigration) {
            val copyTableToTempTable =
                copyDataToTempTable(roomEntityMigration = roomEntityMigration)
            val dropTable = dropTable(roomEntityMigration = roomEntityMigration)
            val renameTable = renameTable(roomEntityMigration = roomEntityMigration)

            database.run {
                // createTableStr must create the table that generateTempTableName names, or the
                // copy and rename fail; the entity descriptions in this package build it with
                // createTempTableStr, giving for example temp_Employees.
                execSQL(createTableStr)
                execSQL(copyTableToTempTable)
                execSQL(dropTable)
                execSQL(renameTable)
            }
        }
    } catch (e: Exception) {
        e.printStackTrace()
        throw e
    }
}

fun createTempTableStr(tableName: String) = "temp_$tableName"

/**
 * The same field list is used for the insert and the select, so columns pair by name, and a column
 * left out of the list gets its default, NULL or a new autoincrement value in the new table.
 */
private fun copyDataToTempTable(roomEntityMigration: RoomEntityMigration) =
    "INSERT INTO ${roomEntityMigration.generateTempTableName(roomEntityMigration.tableName)} " +
            "(${roomEntityMigration.tableFieldsEnumerationStr}) SELECT ${roomEntityMigration.tableFieldsEnumerationStr} FROM ${roomEntityMigration.tableName}"

private fun dropTable(roomEntityMigration: RoomEntityMigration) =
    "DROP TABLE ${roomEntityMigration.tableName}"

private fun renameTable(roomEntityMigration: RoomEntityMigration) =
    "ALTER TABLE ${roomEntityMigration.generateTempTableName(
        roomEntityMigration.tableName
    )} RENAME TO ${roomEntityMigration.tableName}"
