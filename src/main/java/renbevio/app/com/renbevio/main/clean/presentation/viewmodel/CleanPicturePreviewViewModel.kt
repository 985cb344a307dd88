/*
 * Sends photos for online recognition and exposes the response through onResultReceive. The use
 * case receives viewModelScope and the LiveData it reports the result into.
 */
package renbevio.app.com.renbevio.main.clean.presentation.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.RecognitionOnlinePostBody
import renbevio.app.com.renbevio.main.clean.domain.usecase.recognition.SendPhotosRecognitionOnlineUseCase

open class CleanPicturePreviewViewModel(
    private val sendPhotosRecognitionOnline: SendPhotosRecognitionOnlineUseCase

): ViewModel(){
    var onResultReceive: MutableLiveData<NetworkResponseInfo> = MutableLiveData()
    fun sendPhotosRecognitionOnlineAndWaitResult(authToken: String, recognitionOnlinePostBody: RecognitionOnlinePostBody){
        sendPhotosRecognitionOnline.sendPhotosRecognitionOnlineAndGetResultWithBody(
            recognitionOnlinePostBody,authToken,
            viewModelScope,
            onResultReceive
        )

     }
    /**
     * Observes forever until the first change and then removes the wrapper, so the observer fires
     * at most once and needs no lifecycle owner. As a member extension, it can be called only
     * within this class's scope.
     */
    fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
        observeForever(object: Observer<T> {
            override fun onChanged(t: T) {
                observer.onChanged(t)
                removeObserver(this)
            }
        })
    }

}
