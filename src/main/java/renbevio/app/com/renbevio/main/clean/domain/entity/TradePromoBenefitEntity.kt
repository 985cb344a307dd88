/*
 * Holds one promo benefit for a product as read-only data, tied to its action by promoActionId;
 * warehouseId is its only nullable field.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class TradePromoBenefitEntity(
        val promoActionId: String,
        val productId: String,
        val name: String,
        val discount: Double,
        val giftPrice: Double,
        val giftQnt: Double,
        val countInPromo: Double,
        val amountRemains: Double,
        val totalPromoByForms: Double,
        val warehouseId: String?,
        val isAvailableInGrid: Boolean,
        val basePrice: Double
)
