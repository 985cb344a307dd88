/*
 * Holds the three fixed strings of one table rebuild; only the temp table name can be changed, by
 * overriding.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/**
 * Describes a table rebuild for migrateEntity: the table, the columns copied into the new table,
 * and the CREATE TABLE of the new table under its temp name.
 */
abstract class RoomEntityMigration(
    val tableName: String,
    val tableFieldsEnumerationStr: String,
    val createTableStr: String
) {
    /**
     * The default hands the given name to createTempTableStr unchanged.
     */
    open fun generateTempTableName(tableName: String): String = createTempTableStr(tableName)
}
