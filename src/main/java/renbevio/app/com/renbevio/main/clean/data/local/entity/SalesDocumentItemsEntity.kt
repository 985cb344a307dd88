package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Queries must use the column names given here, not the property names. The string id
 * is never generated, so callers supply it.
 */
@Entity(tableName = "SalesDocumentItems")
data class SalesDocumentItemsEntity(
    @PrimaryKey val id: String,
    @ColumnInfo("SalesDocumentExtId") val salesDocumentId: String,
    @ColumnInfo("ProductId") val productId: String,
    @ColumnInfo("Quantity") val quantity: Double,
    @ColumnInfo("Price") val price: Double,
    @ColumnInfo("tradePromoActionId") val tradePromoActionId: String?,
    @ColumnInfo("tradePromoReason") val tradePromoReason: Int?,
    @ColumnInfo("discount") val discount: Double?,
    @ColumnInfo("discountHand") val discountHand: Double?,
    @ColumnInfo("discountPromo") val discountPromo: Double?,
    @ColumnInfo("sent") val sent: Int

)
