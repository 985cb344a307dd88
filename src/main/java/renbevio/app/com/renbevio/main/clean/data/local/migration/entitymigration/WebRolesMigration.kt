/*
 * Describes the WebRoles table for a schema migration and registers one RoomEntityMigration for
 * it. That migration gets the real table name, the column list "id, name" and a CREATE TABLE
 * statement whose target is the name returned by createTempTableStr for WebRoles.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val fieldWebRolesId = "id"
const val fieldWebRolesName = "name"
const val webRolesTable = "WebRoles"

/**
 * Both columns are TEXT NOT NULL and id is the primary key, so every row needs a unique, non-null
 * id. The only call in this file passes the temp-table name instead of using the default.
 */
private fun createWebRolesTable(tableName: String = webRolesTable): String {
    return "CREATE TABLE $tableName ( " +
            "[$fieldWebRolesId]               TEXT NOT NULL, " +
            "[$fieldWebRolesName]             TEXT NOT NULL,  " +
            "PRIMARY KEY ([$fieldWebRolesId]))"

}

/**
 * Lists the columns in the same order as the CREATE statement, so the column list and the table
 * definition stay aligned.
 */
private const val webRolesFieldsEnumeration = "$fieldWebRolesId, $fieldWebRolesName"

val webRolesMigration = object : RoomEntityMigration(
        tableName = webRolesTable,
        tableFieldsEnumerationStr = webRolesFieldsEnumeration,
        createTableStr = createWebRolesTable(
                createTempTableStr(webRolesTable)
        )
) {}
