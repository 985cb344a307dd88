/*
 * View model of one discount program target range for the discount screen list.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount.entity

/**
 * A target (range and its discount percent) of a discount program; selected is set when the
 * order total or the payment delay falls into the range.
 */
class TradePromoDiscountTargetView(
    val id: String,
    val name: String,
    val min: Double,
    val max: Double,
    val discount: Double
) {
    /**
     * Starts false; isSelected only reads it back.
     */
    var selected: Boolean = false
    val isSelected: Boolean get() = selected
}
