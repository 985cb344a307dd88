/*
 * Describes one promo group condition with amount bounds, a minimum unique product quantity and
 * its linked items as plain strings.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity.promo

data class PromoGroupConditionsDomain(
    val id: String,
    val conditionTypeId: Int,
    val productUnitId: Int,
    val minUniqueProductQuantity: Double,
    val minAmount: Double,
    val maxAmount: Double,
    val linkItemTypeId: Int,
    val promoGroupConditionItems: List<String>
)
