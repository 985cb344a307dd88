/*
 * Describes the SyncServices table for a Room migration as six column constants, their list and a
 * CREATE TABLE builder. The builder shares the name syncServicesTable with the table-name
 * constant. In the migration call, the inner reference is the String constant and the outer one
 * calls the function. The generated SQL uses the name from createTempTableStr and goes to one
 * anonymous RoomEntityMigration.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/*
*
* таблица SyncServices хранит сервисы синхронизации
* */
const val syncServicesTable = "SyncServices"

const val fieldSyncServicesName = "Name"
const val fieldSyncServicesUrl = "Url"
const val fieldSyncServicesSyncTypeID = "SyncTypeID"
const val fieldSyncServicesQueryOrder = "QueryOrder"
/**
 * Although the other column names start with a capital letter, this value starts lowercase, and it
 * is used verbatim as the SQL name.
 */
const val fieldSyncServicesRetrofitSync = "retrofitSync"
const val fieldSyncServicesSyncStatus = "SyncStatus"


/**
 * Lists all six columns in the same order as the CREATE statement.
 */
private const val syncServicesFieldsEnumeration = "${fieldSyncServicesName}, " +
                                "$fieldSyncServicesUrl, " +
                                "$fieldSyncServicesSyncTypeID, " +
                                "$fieldSyncServicesQueryOrder, " +
                                "$fieldSyncServicesRetrofitSync, " +
                                fieldSyncServicesSyncStatus


// Создание новой таблицы SyncServices
private fun syncServicesTable(tableName:
                                              String = syncServicesTable): String {
    // Column names are inserted without brackets here. QueryOrder and retrofitSync default to 0,
    // and SyncStatus is the only nullable column. The key pairs Name with SyncTypeID, so one name
    // may appear once per sync type.
    return "CREATE TABLE " + tableName +

            " ( $fieldSyncServicesName            TEXT NOT NULL, " +
            "$fieldSyncServicesUrl             TEXT NOT NULL, " +
            "$fieldSyncServicesSyncTypeID      INTEGER NOT NULL, " +
            "$fieldSyncServicesQueryOrder      INTEGER DEFAULT 0 NOT NULL, " +
            "$fieldSyncServicesRetrofitSync    INTEGER DEFAULT 0 NOT NULL, " +
            "$fieldSyncServicesSyncStatus      INTEGER," +

            "                       PRIMARY KEY ($fieldSyncServicesName, $fieldSyncServicesSyncTypeID));"
}

/*
* создание таблицы в БД
* */

val syncServicesRoomMigration: RoomEntityMigration =
    object : RoomEntityMigration(
        tableName = syncServicesTable,
        tableFieldsEnumerationStr = syncServicesFieldsEnumeration,
        createTableStr = syncServicesTable(createTempTableStr(syncServicesTable))
    ) {}
