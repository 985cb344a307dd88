package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A client's contract; its prices are in ContractPrices.
 */
@Entity(tableName = "ContractHeaders")
data class ContractHeadersEntity(
    @PrimaryKey
    val id: String,
    val clientExtId: String?,
    val name: String?,
    val code: String?,
    val contractDate: String?,
    val validFrom: String?,
    val validTo: String?,
    val form: Int?,
    val paymentDelay: Int?,
    @ColumnInfo(name = "isDefault")
    val isDefaultClient: Int?,
    val creditLimit: Double?
)
