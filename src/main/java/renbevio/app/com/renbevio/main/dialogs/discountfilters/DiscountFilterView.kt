/*
 * Holds one filter row's display text and its mutable selection state.
 */
package renbevio.app.com.renbevio.main.dialogs.discountfilters

data class DiscountFilterView (
    val id: String,
    val name: String,
    val availableDiscountProgramAmount: String,
    var isSelected: Boolean
)
