/*
 * Benefit of a promo group, joined by promoGroupId; benefitCount may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PromoGroupBenefitEntity(
    val id: String,
    val promoGroupId: String,
    val benefitTypeId: Int,
    val benefitCount: Int?,
    val linkItemTypeId: Int
)
