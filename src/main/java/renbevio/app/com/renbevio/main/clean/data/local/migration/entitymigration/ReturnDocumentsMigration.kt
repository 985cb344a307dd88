/*
 * Describes the ReturnDocuments table for a Room migration. Nine column constants form the column
 * list. The CREATE TABLE builder, called with the name from createTempTableStr, declares those
 * nine columns plus an isDraft column. The list, the real table name and the SQL are handed to one
 * anonymous RoomEntityMigration, built when the property is initialized.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/*
*
* таблица ReturnDocuments хранит документы возврата
* */

const val returnDocumentsTable = "ReturnDocuments"

/*
 поля таблицы returnDocuments
*/
const val fieldReturnDocumentsId  = "id"
const val fieldReturnDocumentsDocTypeID  = "DocTypeID"
const val fieldReturnDocumentsCreateDate  = "CreateDate"
const val fieldReturnDocumentsTwinId  = "TwinId"
const val fieldReturnDocumentsVisitID  = "VisitID"
const val fieldReturnDocumentsContact  = "Contact"
const val fieldReturnDocumentsComment  = "Comment"
/**
 * DocumentForm is stored as a nullable INTEGER, unlike the TEXT identifiers around it.
 */
const val fieldReturnDocumentsDocumentForm  = "DocumentForm"
/**
 * Sent is a nullable INTEGER here, with no default.
 */
const val fieldReturnDocumentsSent = "Sent"


/**
 * Names nine columns. isDraft, declared in the CREATE statement, has no constant and is not in
 * this list.
 */
private const val returnDocumentsFieldsEnumeration = "$fieldReturnDocumentsId, " +
                                        "$fieldReturnDocumentsDocTypeID, " +
                                        "$fieldReturnDocumentsCreateDate, " +
                                        "$fieldReturnDocumentsTwinId, " +
                                        "$fieldReturnDocumentsVisitID, " +
                                        "$fieldReturnDocumentsContact, " +
                                        "$fieldReturnDocumentsComment, " +
                                        "$fieldReturnDocumentsDocumentForm, " +
                                        fieldReturnDocumentsSent

// Создание новой таблицы ReturnDocuments
private fun createReturnDocumentsTable(tableName: String = returnDocumentsTable): String {
    // Among the nine listed columns only id is NOT NULL. isDraft is written as a literal and
    // declared NOT NULL DEFAULT 0, so an insert that does not name it stores 0. The key is the
    // literal id, which matches fieldReturnDocumentsId.
    return "CREATE TABLE [${tableName}] (\n" +
            "[$fieldReturnDocumentsId]                       TEXT NOT NULL, \n" +
            "[$fieldReturnDocumentsDocTypeID]                TEXT, \n" +
            "[$fieldReturnDocumentsCreateDate]               TEXT, \n" +
            "[$fieldReturnDocumentsTwinId]                   TEXT, \n" +
            "[$fieldReturnDocumentsVisitID]                  TEXT, \n" +
            "[$fieldReturnDocumentsContact]                  TEXT, \n" +
            "[$fieldReturnDocumentsComment]                  TEXT, \n" +
            "[$fieldReturnDocumentsDocumentForm]             INTEGER, \n" +
            "[$fieldReturnDocumentsSent]                     INTEGER, \n" +
            "[isDraft]                  INTEGER NOT NULL DEFAULT 0, \n" +
            "PRIMARY KEY (id))"
}

/*
* создание таблицы в БД
* */
val returnDocumentsRoomMigration: RoomEntityMigration =
    object : RoomEntityMigration(
        tableName = returnDocumentsTable,
        tableFieldsEnumerationStr = returnDocumentsFieldsEnumeration,
        createTableStr = createReturnDocumentsTable(createTempTableStr(returnDocumentsTable))
    ) {}
