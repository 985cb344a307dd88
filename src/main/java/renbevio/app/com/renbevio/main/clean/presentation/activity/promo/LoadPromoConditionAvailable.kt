/*
 * Selector that returns a condition product's availability flag as a comparable key for sorting.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

object LoadPromoConditionAvailable : (ConditionProduct) -> Comparable<*> {
    override fun invoke(product: ConditionProduct): Comparable<*> {
        return product.isAvailable
    }
}
