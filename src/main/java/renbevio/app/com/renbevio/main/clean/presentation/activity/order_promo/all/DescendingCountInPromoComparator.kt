/*
 * Sorts items by countInPromo, largest first; every element must be a
 * ProductAvailableInGridEntity. For counts 5 and 2, compare returns negative, so 5 comes first.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

import renbevio.app.com.renbevio.main.clean.domain.entity.ProductAvailableInGridEntity

import kotlin.comparisons.compareValues

class DescendingCountInPromoComparator<T>: Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o1 as ProductAvailableInGridEntity).countInPromo, (o as ProductAvailableInGridEntity).countInPromo)
    }
}
