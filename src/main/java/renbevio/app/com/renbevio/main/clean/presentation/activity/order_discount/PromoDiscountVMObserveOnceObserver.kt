/*
 * Passes the first change to the wrapped observer, then removes itself from the LiveData, so later
 * changes are not delivered to it.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_discount

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class PromoDiscountVMObserveOnceObserver (private val observer: Observer<Any?>, private val liveData: LiveData<Any?>):Observer<Any?> {
    override fun onChanged(t: Any?) {
        observer.onChanged(t)
        liveData.removeObserver(this)
    }
}
