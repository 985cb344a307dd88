/*
 * Describes the ReturnDocumentsDetails table for a Room migration. It holds five column constants,
 * their comma-separated list and a CREATE TABLE builder called with the name from
 * createTempTableStr. All three pieces go to one anonymous RoomEntityMigration, created when the
 * top-level property is initialized.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/*
*
* таблица ReturnDocumentsDetails хранит строки документов возврата
* */
const val returnDocumentsDetailsTable = "ReturnDocumentsDetails"

/*
 поля таблицы ReturnDocumentsDetails
*/
const val fieldReturnDocumentsDetails_ReturnDocID = "ReturnDocID"
const val fieldReturnDocumentsDetails_ProductId = "ProductId"
/**
 * ReasonId is an INTEGER and part of the key, unlike the TEXT identifiers beside it.
 */
const val fieldReturnDocumentsDetails_ReasonId = "ReasonId"
/**
 * Quantity is REAL, so fractional amounts are stored as they are.
 */
const val fieldReturnDocumentsDetails_Quantity = "Quantity"
const val fieldReturnDocumentsDetails_Sent = "Sent"


/**
 * Lists the same five columns in the same order as the CREATE statement.
 */
private const val returnDocumentsDetailsFieldsEnumeration = "$fieldReturnDocumentsDetails_ReturnDocID, " +
                                "$fieldReturnDocumentsDetails_ProductId, " +
                                "$fieldReturnDocumentsDetails_ReasonId, " +
                                "$fieldReturnDocumentsDetails_Quantity, " +
                                "$fieldReturnDocumentsDetails_Sent"

// Создание новой таблицы ReturnDocumentsDetails
private fun createReturnDocumentsDetailsTable(tableName: String = returnDocumentsDetailsTable): String {
    // Every column is NOT NULL. The key combines ReturnDocID, ProductId and ReasonId, so one
    // product may appear in a document once per reason. For example, rows (A, P, 1) and (A, P, 2)
    // coexist, while a second (A, P, 1) row breaks the key.
    return "CREATE TABLE [${tableName}] (\n " +
            "[$fieldReturnDocumentsDetails_ReturnDocID]         TEXT NOT NULL, \n " +
            "[$fieldReturnDocumentsDetails_ProductId]           TEXT NOT NULL, \n " +
            "[$fieldReturnDocumentsDetails_ReasonId]            INTEGER NOT NULL, \n " +
            "[$fieldReturnDocumentsDetails_Quantity]            REAL NOT NULL, \n " +
            "[$fieldReturnDocumentsDetails_Sent]                INTEGER NOT NULL, \n " +
            "PRIMARY KEY ([$fieldReturnDocumentsDetails_ReturnDocID], [$fieldReturnDocumentsDetails_ProductId], [$fieldReturnDocumentsDetails_ReasonId]))"
}


/*
* создание таблицы в БД
* */
val returnDocumentsDetailsRoomMigration: RoomEntityMigration =
    object : RoomEntityMigration(
        tableName = returnDocumentsDetailsTable,
        tableFieldsEnumerationStr = returnDocumentsDetailsFieldsEnumeration,
        createTableStr = createReturnDocumentsDetailsTable(createTempTableStr(returnDocumentsDetailsTable))
    ) {}
