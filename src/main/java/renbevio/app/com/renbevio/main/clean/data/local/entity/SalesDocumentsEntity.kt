package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Rows are keyed by the ext_id column, which is never generated, so each document needs a unique
 * external id on insert. Queries must use these snake_case column names, and the table keeps the
 * class name.
 */
@Entity
data class SalesDocumentsEntity(
    @PrimaryKey @ColumnInfo("ext_id") val extId: String,
    @ColumnInfo("tt_ext_id") val ttExtId: String,
    @ColumnInfo("client_ext_id") val clientExtId: String,
    @ColumnInfo("doc_order_id") val docOrderId: String,
    @ColumnInfo("doc_date") val docDate: String,
    @ColumnInfo("employee_ext_id") val employeeExtId: String?,
    @ColumnInfo("contract_header_id") val contractHeaderId: String?,
    @ColumnInfo("visit_id") val visitId: String?,
    @ColumnInfo("code") val code: String?,
    @ColumnInfo("comment") val comment: String?,
    @ColumnInfo("form") val form: Int?,
    @ColumnInfo("total_sum") val totalSum: Double?,
    @ColumnInfo("create_date") val createDate: String?,
    @ColumnInfo("delay_limit") val delayLimit: Int?,
    @ColumnInfo("warehouse_id") val warehouseId: String?,
    @ColumnInfo("price_header_id") val priceHeaderId: String?,
    @ColumnInfo("sent") val sent: Int
)
