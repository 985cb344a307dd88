/*
 * Describes the OrderHeaders table with column-name constants, a one-line comma-separated list of
 * thirty-one of them and a CREATE TABLE statement with those same thirty-one columns in the same
 * order. The statement is produced by calling createOrderHeadersTable on the string
 * createTempTableStr(OrderHeadersTable) returns. The table name, the list and that statement are
 * the three arguments of a RoomEntityMigration built once as a top-level value. Sums are stored as
 * REAL, flags as INTEGER, and dates and identifiers as TEXT.
 */
package renbevio.app.com.renbevio.main.clean.data.local.migration.entitymigration

import renbevio.app.com.renbevio.main.clean.data.local.migration.createTempTableStr

const val OrderHeadersTable = "OrderHeaders"
const val fieldOrderHeadersID = "ID"
const val fieldOrderHeadersCode = "Code"
const val fieldOrderHeadersDocTypeID = "DocTypeID"
const val fieldOrderHeadersTwinID = "TwinID"
const val fieldOrderHeadersEmployeeExtID = "EmployeeExtID"
const val fieldOrderHeadersCreateDate = "CreateDate"
const val fieldOrderHeadersDocDate = "DocDate"
const val fieldOrderHeadersUploadDate = "UploadDate"
const val fieldOrderHeadersDelayLimit = "DelayLimit"
const val fieldOrderHeadersDocSum = "DocSum"
const val fieldOrderHeadersDocTaxSum = "DocTaxSum"
const val fieldOrderHeadersTotalSum = "TotalSum"
const val fieldOrderHeadersPrepSum = "PrepSum"
const val fieldOrderHeadersPriceHeaderExtID = "PriceHeaderExtID"
const val fieldOrderHeadersComments = "Comments"
const val fieldOrderHeadersRGB = "RGB"
const val fieldOrderHeadersPayment = "Payment"
const val fieldOrderHeadersVisitID = "VisitID"
const val fieldOrderHeadersWarehouseExtID = "WarehouseExtID"
const val fieldOrderHeadersPromoDiscountSum = "PromoDiscountSum"
const val fieldOrderHeadersDeliveryTimeFrom = "DeliveryTimeFrom"
const val fieldOrderHeadersDeliveryTimeTo = "DeliveryTimeTo"
const val fieldOrderHeadersContactExtID = "ContactExtID"
const val fieldOrderHeadersExtStatus = "ExtStatus"
const val fieldOrderHeadersSent = "Sent"


const val fieldOrderHeadersIdPairedOrderOtherForm = "idPairedOrderOtherForm"
const val fieldOrderHeadersIdPairedRemnantDocument = "idPairedRemnantDocument"
const val fieldOrderHeadersPairedPromoOrderId = "pairedPromoOrderId"
const val fieldOrderHeadersIsPromoOrder = "IsPromoOrder"
const val fieldOrderHeadersOrderPaymentFormId = "OrderPaymentFormId"
const val fieldOrderHeadersContractId = "contractId"
const val fieldOrderHeadersIsDraft = "isDraft"
const val fieldOrderHeadersIsBlocked = "isBlocked"

/**
 * Names are joined by ", " except the last three, which are joined by a bare comma; SQL reads both
 * forms the same way. Adding a column means editing this list and createOrderHeadersTable
 * together, keeping the order aligned.
 */
private const val orderHeadersFieldsEnumeration = "$fieldOrderHeadersID, $fieldOrderHeadersCode, $fieldOrderHeadersDocTypeID, $fieldOrderHeadersTwinID, $fieldOrderHeadersEmployeeExtID, $fieldOrderHeadersCreateDate, $fieldOrderHeadersDocDate, $fieldOrderHeadersUploadDate, $fieldOrderHeadersDelayLimit, $fieldOrderHeadersDocSum, $fieldOrderHeadersDocTaxSum, $fieldOrderHeadersTotalSum, $fieldOrderHeadersPrepSum, $fieldOrderHeadersPriceHeaderExtID, $fieldOrderHeadersComments, $fieldOrderHeadersRGB, $fieldOrderHeadersPayment, $fieldOrderHeadersVisitID, $fieldOrderHeadersWarehouseExtID, $fieldOrderHeadersPromoDiscountSum, $fieldOrderHeadersDeliveryTimeFrom, $fieldOrderHeadersDeliveryTimeTo, $fieldOrderHeadersContactExtID, $fieldOrderHeadersExtStatus, $fieldOrderHeadersSent, $fieldOrderHeadersIdPairedOrderOtherForm, $fieldOrderHeadersIdPairedRemnantDocument, $fieldOrderHeadersPairedPromoOrderId, $fieldOrderHeadersIsPromoOrder,$fieldOrderHeadersOrderPaymentFormId,$fieldOrderHeadersContractId"

/**
 * The object body is empty and overrides nothing, so this migration's behaviour comes entirely
 * from RoomEntityMigration and the three strings passed in.
 */
val orderHeadersRoomMigration = object : RoomEntityMigration(
    OrderHeadersTable,
    orderHeadersFieldsEnumeration,
    createTempTableStr(OrderHeadersTable).createOrderHeadersTable()
) {

}

/**
 * Twelve columns besides ID are NOT NULL with no default: TwinID, EmployeeExtID, CreateDate,
 * DocDate, DelayLimit, DocSum, DocTaxSum, TotalSum, PrepSum, WarehouseExtID, DeliveryTimeFrom and
 * DeliveryTimeTo. Any insert that leaves one of them out, or passes NULL for it, fails.
 * IsPromoOrder is the only column with a default, 0, and it too rejects NULL.
 */
private fun String.createOrderHeadersTable(): String {
    // ID carries an explicit NOT NULL because SQLite otherwise lets a non-integer PRIMARY KEY
    // column hold NULL. Pieces without a leading space, such as the last four, still parse because
    // the comma ending the previous piece separates them.
    return "CREATE TABLE $this (" +
            "[$fieldOrderHeadersID] TEXT PRIMARY KEY NOT NULL," +
            " [$fieldOrderHeadersCode] TEXT," +
            " [$fieldOrderHeadersDocTypeID] TEXT," +
            " [$fieldOrderHeadersTwinID] TEXT NOT NULL," +
            " [$fieldOrderHeadersEmployeeExtID] TEXT NOT NULL," +
            " [$fieldOrderHeadersCreateDate] TEXT NOT NULL," +
            " [$fieldOrderHeadersDocDate] TEXT NOT NULL," +
            " [$fieldOrderHeadersUploadDate] TEXT," +
            " [$fieldOrderHeadersDelayLimit] INTEGER NOT NULL," +
            " [$fieldOrderHeadersDocSum] REAL NOT NULL," +
            " [$fieldOrderHeadersDocTaxSum] REAL NOT NULL," +
            " [$fieldOrderHeadersTotalSum] REAL NOT NULL," +
            " [$fieldOrderHeadersPrepSum] REAL NOT NULL," +
            " [$fieldOrderHeadersPriceHeaderExtID] TEXT," +
            " [$fieldOrderHeadersComments] TEXT," +
            " [$fieldOrderHeadersRGB] TEXT," +
            " [$fieldOrderHeadersPayment] TEXT," +
            " [$fieldOrderHeadersVisitID] TEXT," +
            " [$fieldOrderHeadersWarehouseExtID] TEXT NOT NULL," +
            " [$fieldOrderHeadersPromoDiscountSum] REAL," +
            " [$fieldOrderHeadersDeliveryTimeFrom] TEXT NOT NULL," +
            " [$fieldOrderHeadersDeliveryTimeTo] TEXT NOT NULL," +
            " [$fieldOrderHeadersContactExtID] TEXT," +
            " [$fieldOrderHeadersExtStatus] TEXT," +
            " [$fieldOrderHeadersSent] INTEGER," +
            " [$fieldOrderHeadersIdPairedOrderOtherForm] TEXT," +
            " [$fieldOrderHeadersIdPairedRemnantDocument] TEXT," +
            "[$fieldOrderHeadersPairedPromoOrderId] TEXT," +
            "[$fieldOrderHeadersIsPromoOrder] INTEGER DEFAULT(0) NOT NULL," +
            "[$fieldOrderHeadersOrderPaymentFormId] TEXT," +
            "[$fieldOrderHeadersContractId] TEXT);"
}
