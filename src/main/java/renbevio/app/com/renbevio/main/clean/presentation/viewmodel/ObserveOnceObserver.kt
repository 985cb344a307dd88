/*
 * Forwards only the first value to the wrapped observer, then removes itself from the LiveData.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserveOnceObserver<T>(private val observer: Observer<T>, private val data: LiveData<T>) :
    Observer<T> {
    override fun onChanged(t: T) {
        observer.onChanged(t)
        data.removeObserver(this)
    }
}
