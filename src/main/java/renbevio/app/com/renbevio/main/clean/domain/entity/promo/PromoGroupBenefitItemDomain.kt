/*
 * Describes one item of a group benefit, with an optional discount.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity.promo

data class PromoGroupBenefitItemDomain(
    val itemId: String,
    val quantity: Double,
    val price: Double,
    val discount: Double?
)
