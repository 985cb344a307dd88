/*
 * Links one item to a group condition through conditionId.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PromoGroupConditionItemEntity(
    val id: Int,
    val conditionId: String,
    val linkItemId: String
)
