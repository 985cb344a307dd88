package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Queries must use the snake_case column names given here, not the property names. The string id
 * is never generated, so callers supply it.
 */
@Entity
data class SalesDocumentItemsEntity(
    @PrimaryKey val id: String,
    @ColumnInfo("sales_document_id") val salesDocumentId: String,
    @ColumnInfo("product_id") val productId: String,
    @ColumnInfo("quantity") val quantity: Double,
    @ColumnInfo("price") val price: Double,
    @ColumnInfo("trade_promo_action_id") val tradePromoActionId: String?,
    @ColumnInfo("trade_promo_reason") val tradePromoReason: Int?,
    @ColumnInfo("discount") val discount: Double?,
    @ColumnInfo("discount_hand") val discountHand: Double?,
    @ColumnInfo("discount_promo") val discountPromo: Double?,
    @ColumnInfo("sent") val sent: Int

)
