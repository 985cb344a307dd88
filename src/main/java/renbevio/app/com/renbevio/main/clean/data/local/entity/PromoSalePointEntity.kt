/*
 * Holds one stored row tying a promo id to a sale point id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PromoSalePointEntity(
    val id: Int,
    val promoId: String,
    val salePointId: String
)
