/*
 * Selector that returns a condition product's name as a comparable key for sorting.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

object LoadPromoConditionName : (ConditionProduct) -> Comparable<*> {
    override fun invoke(product: ConditionProduct): Comparable<*> {
        return product.productName
    }
}
