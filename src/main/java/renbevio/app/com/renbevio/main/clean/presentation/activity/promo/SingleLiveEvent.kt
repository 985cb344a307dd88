/*
 * LiveData that delivers each set value once, by flagging it in setValue and clearing the flag in
 * a wrapping observer.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * LiveData for one-off events such as an error message: each value set is delivered once, so it
 * is not shown again after a configuration change.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // The flag is shared, so with several observers only the first one notified gets the
        // value. A re-subscribed observer sees the stored value with the flag already cleared and
        // drops it.
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
