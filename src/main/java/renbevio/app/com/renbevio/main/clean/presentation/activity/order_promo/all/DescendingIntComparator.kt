/*
 * Sorts numbers largest first after truncating them to Int, so 2.7 and 2.1 compare equal.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

import kotlin.comparisons.compareValues

class DescendingIntComparator<T>: Comparator<T> {
    override fun compare(o: T, o1: T): Int {
        return compareValues((o1 as Number).toInt(), (o as Number).toInt())
    }
}
