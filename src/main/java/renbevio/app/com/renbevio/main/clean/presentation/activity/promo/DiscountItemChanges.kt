/*
 * Carries a list of discounted condition products plus an optional changed item position, which
 * defaults to null.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

data class DiscountItemChanges(
    val conditionProductsWithDiscount: List<ConditionProductWithDiscount>,
    val changedItemPosition: Int? = null
) {

    companion object {
        /**
         * Builds an instance with an empty product list, leaving the changed position null.
         */
        fun empty(): DiscountItemChanges {
            return DiscountItemChanges(emptyList())
        }
    }
}
