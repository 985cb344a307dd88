/*
 * Room entity recording one promo applied to an order item, with its quantity, price and discount.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Leaving id at 0 lets Room assign the key on insert, and sent starts at 0 for new rows.
 */
@Entity(tableName = "DocOrderPromo")
data class DocOrderPromoEntity (
        @PrimaryKey (autoGenerate = true)
        val id: Int = 0,
        val orderItemId: String,
        val promoConstructorId: String,
        val promoGroupId: String,
        val promoConditionId: String?,
        val promoBenefitId: String?,
        val quantity: Double,
        val price: Double,
        val discount: Double,
        val sent: Int = 0
)
