/*
 * Immutable promo group: an external id plus its lists of conditions and benefits.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity.promo

data class PromoGroupsDomain(
    val extId: String,
    val conditions: List<PromoGroupConditionsDomain>,
    val benefits: List<PromoGroupBenefitsDomain>,
)
