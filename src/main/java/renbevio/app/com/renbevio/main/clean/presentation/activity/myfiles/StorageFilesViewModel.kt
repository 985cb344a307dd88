/*
 * Starts a storage file sync and exposes its result holder. It takes the url of the first
 * SyncServices entry and passes the call arguments, viewModelScope and onSyncReady to the use
 * case. reobserve swaps in a new LiveData, so callers must subscribe again to the new instance.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.myfiles

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.businessLayer.json_objects.SyncServices
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles.SyncStorageFilesUseCase

class StorageFilesViewModel(
    private val syncStorageFilesUseCase: SyncStorageFilesUseCase
) : ViewModel() {
    var onSyncReady: MutableLiveData<NetworkResponseInfo> = MutableLiveData<NetworkResponseInfo>()

    fun syncStorageFiles(
        token: String,
        guid: String,
        onlyBySalePoint: Boolean,
        pointsIds: List<String>
    ) {
        // Throws if the list is empty or its first element is not a SyncServices.
        val url = (Q.getSyncFilesAll()[0] as SyncServices).url
        syncStorageFilesUseCase.syncStorageFiles(
            token,
            guid,
            onlyBySalePoint,
            pointsIds,
            viewModelScope,
            onSyncReady,
            url
        )
    }

    fun reobserve() {
        // Observers still attached to the previous instance get no further values from this view
        // model.
        onSyncReady = MutableLiveData()
    }

    /**
     * Wraps the observer so it unregisters itself after the first value. observeForever ignores
     * lifecycle, so the wrapper stays registered until a value arrives. Being a member extension,
     * it can only be called where this view model is in scope.
     */
    fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                observer.onChanged(value)
                removeObserver(this)
            }
        })
    }
}
