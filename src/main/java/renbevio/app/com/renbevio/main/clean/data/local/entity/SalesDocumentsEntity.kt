package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by the ExtId column, which is never generated, so each document needs a unique
 * external id on insert. Queries must use these column names.
 */
@Entity(tableName = "SalesDocuments")
data class SalesDocumentsEntity(
    @PrimaryKey @ColumnInfo("ExtId") val extId: String,
    @ColumnInfo("TTExtId") val ttExtId: String,
    @ColumnInfo("ClientExtId") val clientExtId: String,
    @ColumnInfo("DocOrderId") val docOrderId: String,
    @ColumnInfo("DocDate") val docDate: String,
    @ColumnInfo("EmployeeExtId") val employeeExtId: String?,
    @ColumnInfo("ContractHeaderId") val contractHeaderId: String?,
    @ColumnInfo("visitId") val visitId: String?,
    @ColumnInfo("code") val code: String?,
    @ColumnInfo("comment") val comment: String?,
    @ColumnInfo("form") val form: Int?,
    @ColumnInfo("totalSum") val totalSum: Double?,
    @ColumnInfo("createDate") val createDate: String?,
    @ColumnInfo("delayLimit") val delayLimit: Int?,
    @ColumnInfo("warehouseId") val warehouseId: String?,
    @ColumnInfo("priceHeaderId") val priceHeaderId: String?,
    @ColumnInfo("sent") val sent: Int
)
