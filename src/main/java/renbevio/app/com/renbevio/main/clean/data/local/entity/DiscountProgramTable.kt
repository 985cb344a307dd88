/*
 * Holds one discount program's fields as an immutable value, with begin and end dates kept as
 * strings.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * Without Room annotations this class defines no table by itself.
 */
data class DiscountProgramTable(
    val id: String,
    val name: String,
    val description: String?,
    val discountProgramTypeId: Int,
    val priority: Int?,
    val contractHeaderId: String?,
    val beginDate: String,
    val endDate: String,
    val linkItemTypeId: Int,
    val extId: String?,
    val isAutoUse: Boolean,
    val isConditionByDiscountItems: Boolean,
    val shortName: String?,
    val beforeDiscountQuestHeaderId: String?,
    val afterDiscountQuestHeaderId: String?,
    val customTypeId: String?
)
