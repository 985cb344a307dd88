/*
 * Describes one condition of a product group, with a display color, a sort order, and integer type
 * and period codes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class ProductGroupsConditionsEntity(
    val id: String,
    val groupId: String,
    val name: String,
    val typeId: Int,
    val periodId: Int,
    val color: String,
    val sortId: Int,
    val hasReverseCondition: Boolean,
    val reverseConditionName: String?
)
