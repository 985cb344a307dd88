/*
 * Describes one benefit of a promo group; its items are PromoGroupBenefitItemDomain entries and
 * benefitCount may be null.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity.promo

data class PromoGroupBenefitsDomain(
    val id: String,
    val benefitTypeId: Int,
    val giftPrice: Double,
    val benefitCount: Int?,
    val linkItemTypeId: Int,
    val promoGroupBenefitItems: List<PromoGroupBenefitItemDomain>
)
