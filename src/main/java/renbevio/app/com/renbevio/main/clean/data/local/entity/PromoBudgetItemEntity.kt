/*
 * Holds one promo budget item with allocated and used amounts as doubles and an optional objectId.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PromoBudgetItemEntity(
    val id: String,
    val promoBudgetId: String,
    val objectId: String?,
    val promoBudget: Double,
    val usedPromoBudget: Double,
)
