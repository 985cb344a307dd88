/*
 * Condition of a promo group, joined by promoGroupId. It holds minimum and maximum amounts, a
 * minimum unique product quantity and maxCycle.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PromoGroupConditionEntity(
    val id: String,
    val promoGroupId: String,
    val conditionTypeId: Int,
    val productUnitId: Int,
    val minUniqueProductQuantity: Double,
    val minAmount: Double,
    val maxAmount: Double,
    val linkItemTypeId: Int,
    val maxCycle: Int
)
