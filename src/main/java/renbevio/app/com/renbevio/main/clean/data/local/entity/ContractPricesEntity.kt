package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A price header a contract allows, and the dates it is valid.
 */
@Entity(tableName = "ContractPrices")
data class ContractPricesEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "contractId")
    val headerId: String?,
    val priceHeaderId: String?,
    val validFrom: String?,
    val validTo: String?
)
