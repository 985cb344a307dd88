/*
 * Starts the smart camera class sync. The DAO supplies the sync URL, and the use case gets
 * viewModelScope and onSyncReady for the result. observeOnce is a member extension, so callers
 * need this view model in scope to use it.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.clean.data.local.dao.SmartCameraClassDao
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.smartcamera.SyncSmartCameraClassUseCase

class  SyncLangDataDataViewModel(
    private val syncSmartCameraClassUseCase: SyncSmartCameraClassUseCase,
    private val smartCameraClassDao: SmartCameraClassDao
) : ViewModel() {
    var onSyncReady: MutableLiveData<NetworkResponseInfo> = MutableLiveData()
    fun syncSmartCameraClasses(authToken:String, translation:String){
        // getSyncUrl is read on the calling thread on each call, before the use case starts.
        syncSmartCameraClassUseCase.syncSmartCameraClass(
            authToken,
            smartCameraClassDao.getSyncUrl(),//todo  надо ли хранить синк урл в бд или же всегда использовать тот же вшитый?,
            translation,
            viewModelScope,
            onSyncReady
        )
    }

    /**
     * observeForever needs no lifecycle owner and delivers any value already set right away. The
     * wrapper forwards the first value to observer and then removes itself. If no value ever
     * arrives, it stays registered.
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
