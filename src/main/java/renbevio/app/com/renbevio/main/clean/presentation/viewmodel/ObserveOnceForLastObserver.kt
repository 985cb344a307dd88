/*
 * Forwards each value to the wrapped observer, then detaches once the shared counter reaches zero,
 * a not-ok sync result is present, or cancellation is flagged.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

class ObserveOnceForLastObserver<T>(
    private val observer: Observer<T>,
    private val countClean: AtomicInteger,
    private val model: SynchronizationViewModel,
    private val isCancel: AtomicBoolean,
    private val data: LiveData<T>
) : Observer<T> {
    override fun onChanged(t: T) {
        observer.onChanged(t)
        // A null sync result does not cause removal, because null == false is false.
        if (countClean.get() == 0 || (model.onSyncReady.value?.isOk == false || isCancel.get())) data.removeObserver(this)
    }
}
