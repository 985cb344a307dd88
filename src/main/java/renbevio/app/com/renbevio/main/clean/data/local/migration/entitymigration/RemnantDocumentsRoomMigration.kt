/*
 * Describes the RemnantDocuments table for a Room migration. The column constants feed both a
 * fourteen-column list and a CREATE TABLE builder. The builder is called with the name from
 * createTempTableStr rather than the real table name. The anonymous RoomEntityMigration receives
 * the real name, the column list and that generated SQL, and is built once when the top-level
 * property is initialized.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

/*
*
* таблица RemnantDocuments хранит документы остатков
* */
const val remnantDocumentsTable = "RemnantDocuments"
/**
 * This is the single-column primary key. The CREATE statement writes that key as the literal id,
 * which equals this value, so the two change together.
 */
const val fieldRemnantDocumentsId = "id"

/*
 поля таблицы RemnantDocuments
*/
const val fieldRemnantDocumentsDocTypeID = "DocTypeID"
/**
 * Creation dates are kept as TEXT, like every other column except Sent.
 */
const val fieldRemnantDocumentsCreateDate = "CreateDate"
const val fieldRemnantDocumentsTwinId = "TwinId"
const val fieldRemnantDocumentsTtExtId = "TtExtId"
const val fieldRemnantDocumentsVisitID = "VisitID"
const val fieldRemnantDocumentsComment= "Comment"
/**
 * Sent is the only INTEGER column in this table, and it may be null.
 */
const val fieldRemnantDocumentsSent = "Sent"
/**
 * The two paired-order columns are plain nullable TEXT with no constraint linking them to another
 * table.
 */
const val fieldRemnantDocumentsIdPairedOrderFirstForm = "idPairedOrderFirstForm"
const val fieldRemnantDocumentsIdPairedOrderSecondForm = "idPairedOrderSecondForm"

/**
 * These four values are used verbatim as SQL column names, so their lowercase first letter is part
 * of the schema.
 */
const val fieldRemnantDocumentsclientExtId = "clientExtId"
const val fieldRemnantDocumentswarehouseExtId = "warehouseExtId"
const val fieldRemnantDocumentspriceHeaderExtId  = "priceHeaderExtId"
const val fieldRemnantDocumentscontractExtId  = "contractExtId"

/**
 * Lists all 14 columns in exactly the CREATE statement's order. The blank lines only group the
 * columns and add nothing to the string.
 */
private const val remnantDocumentsFieldsEnumeration = "${fieldRemnantDocumentsId}, " +
                            "${fieldRemnantDocumentsDocTypeID}, " +
                            "${fieldRemnantDocumentsCreateDate}, " +
                            "${fieldRemnantDocumentsTwinId}, " +
                            "${fieldRemnantDocumentsTtExtId}, " +

                            "${fieldRemnantDocumentsVisitID}, " +
                            "${fieldRemnantDocumentsComment}, " +
                            "${fieldRemnantDocumentsSent}, " +
                            "${fieldRemnantDocumentsIdPairedOrderFirstForm}, " +
                            "${fieldRemnantDocumentsIdPairedOrderSecondForm}, " +

                            "${fieldRemnantDocumentsclientExtId}, " +
                            "${fieldRemnantDocumentswarehouseExtId}, " +
                            "${fieldRemnantDocumentspriceHeaderExtId}, " +
                            fieldRemnantDocumentscontractExtId

// Создание новой таблицы RemnantDocuments
private fun createRemnantDocumentsTable(tableName: String = remnantDocumentsTable): String {
    // Only id is NOT NULL, so a row needs nothing but its id and every other column may stay null.
    // The table name is bracketed, so whatever name createTempTableStr returns is quoted as one
    // identifier.
    return "CREATE TABLE [${tableName}] (\n" +
            "[${fieldRemnantDocumentsId}]               TEXT NOT NULL, \n" +
            "[${fieldRemnantDocumentsDocTypeID}]        TEXT, \n" +
            "[${fieldRemnantDocumentsCreateDate}]       TEXT, \n" +
            "[${fieldRemnantDocumentsTwinId}]           TEXT, \n" +
            "[${fieldRemnantDocumentsTtExtId}]          TEXT, \n" +
            "[${fieldRemnantDocumentsVisitID}]          TEXT, \n" +
            "[${fieldRemnantDocumentsComment}]          TEXT, \n" +
            "[${fieldRemnantDocumentsSent}]             INTEGER, \n" +
            "[${fieldRemnantDocumentsIdPairedOrderFirstForm}]  TEXT, \n" +
            "[${fieldRemnantDocumentsIdPairedOrderSecondForm}] TEXT, \n" +
            "[${fieldRemnantDocumentsclientExtId}]      TEXT, \n" +
            "[${fieldRemnantDocumentswarehouseExtId}]   TEXT, \n" +
            "[${fieldRemnantDocumentspriceHeaderExtId}] TEXT, \n" +
            "[${fieldRemnantDocumentscontractExtId}]    TEXT, \n" +
            "PRIMARY KEY (id))" }

/*
* создание таблицы в БД
* */
val remnantDocumentsRoomMigration: RoomEntityMigration =
    object : RoomEntityMigration(
        tableName = remnantDocumentsTable,
        tableFieldsEnumerationStr = remnantDocumentsFieldsEnumeration,
        createTableStr = createRemnantDocumentsTable(createTempTableStr(remnantDocumentsTable))
    ) {}
