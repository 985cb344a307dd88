/*
 * Holds one discount program as flat values: identifiers, names, date strings, type codes and
 * usage flags.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

/**
 * Here priority may be null and selectedInOrder is an Int, while the full form in
 * DiscountProgramFullDto has a non-null priority and a Boolean isSelectedInOrder.
 */
data class DiscountProgramDto (
    val id: String,
    val name: String,
    val description: String?,
    val discountProgramTypeId: Int,
    val priority: Int?,
    val contractHeaderId: String?,
    val beginDate: String,
    val endDate: String,
    val linkItemTypeId: Int,

    val selectedInOrder: Int,
    val extId: String?,
    val isAutoUse: Boolean,
    val isConditionByDiscountItems: Boolean,
    val shortName: String?,
    val customTypeId: String?
)
