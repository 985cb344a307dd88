/*
 * Orders discount rows by their promo product's name, using compareValues so that null names sort
 * first.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

class ProductNameComparator<T> : Comparator<ConditionProductWithDiscount> {
    override fun compare(o: ConditionProductWithDiscount, o1: ConditionProductWithDiscount): Int {
        return compareValues(o.promoProduct.productName, o1.promoProduct.productName)
    }

}
