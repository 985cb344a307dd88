/*
 * Starts the personal-assignment sync through the use case, handing it viewModelScope and
 * onSyncReady so the result is posted there; reobserve swaps in a fresh LiveData.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.pa.SyncPersonalAssignmentsUseCase

class SyncPersonalAssignmentsViewModel(private val syncPersonalAssignmentsUseCase: SyncPersonalAssignmentsUseCase) : ViewModel() {
    /**
     * A var so that reobserve can replace it; observers still attached to the old instance receive
     * nothing further.
     */
    var onSyncReady = MutableLiveData<NetworkResponseInfo>()

    fun getPersonalAssignmentsAll(authToken: String, points: List<String>) {
        syncPersonalAssignmentsUseCase.getPersonalAssignmentsAll(true, authToken, points, viewModelScope, onSyncReady)
    }

    fun reobserve() {
        onSyncReady = MutableLiveData()
    }

    /**
     * Extension callable only inside this class; the anonymous observer removes itself after its
     * first value.
     */
    fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
        observeForever(object : Observer<T> {
            override fun onChanged(t: T) {
                observer.onChanged(t)
                removeObserver(this)
            }
        })
    }
}
