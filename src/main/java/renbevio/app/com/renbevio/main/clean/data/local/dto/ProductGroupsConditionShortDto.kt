/*
 * Summarizes a product group condition by id, name and color, with an optional reverse condition
 * whose name may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class ProductGroupsConditionShortDto(
    var id: String,
    var name: String,
    var color: String,
    var hasReverseCondition: Boolean,
    var reverseConditionName: String?
)
