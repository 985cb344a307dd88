/*
 * Sends photos to the online recognition service and reports the outcome through a LiveData. Both
 * entry points run the repository call on the IO dispatcher against the URL from
 * ServiceSearcherForURL, then pass the response to the inherited loadData. The first builds the
 * post body from CameraResult items, and the second takes a ready body plus the caller's scope.
 * onSuccess wraps the returned list in a NetworkResponseInfo.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.recognition

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.RecognitionOnlineResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.RecognitionOnlinePostBody
import renbevio.app.com.renbevio.main.clean.domain.repository.RecognitionOnlineRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import renbevio.app.com.renbevio.main.communication.ServiceSearcherForURL
import renbevio.app.com.renbevio.main.model.CameraResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class SendPhotosRecognitionOnlineUseCase(private val repoRecognitionOnline: RecognitionOnlineRemoteRepository) : BaseSyncUseCase<List<RecognitionOnlineResponse>>() {

    fun sendPhotosRecognitionOnlineAndGetResult(questId: String, ttExtId: String, notProcessedPhoto: List<CameraResult>, token: String, onResultFromNewApiReceive: MutableLiveData<NetworkResponseInfo>) {
        // GlobalScope ties the request to no caller lifecycle, so it keeps running after the
        // requesting screen is gone.
        GlobalScope.launch(Dispatchers.IO) {
            val response = repoRecognitionOnline.sendPhotosRecognitionOnline(token, mapToSendBody(questId, notProcessedPhoto, ttExtId), ServiceSearcherForURL.getUrlOnlineRecognition())
            loadData(GlobalScope, response, onResultFromNewApiReceive)
        }
    }

    private fun mapToSendBody(questItemId: String, photosToSend: List<CameraResult>, ttExtId: String): RecognitionOnlinePostBody {
        // Each photo is converted in list order, so an empty list gives a body with no photos
        // rather than an error.
        return RecognitionOnlinePostBody(questItemId, photosToSend.map { it.getDataToSendOnlineRecognition() }, ttExtId)
    }

    fun sendPhotosRecognitionOnlineAndGetResultWithBody(data: RecognitionOnlinePostBody, tokenUser: String
                                                        , viewModelScope: CoroutineScope
                                                        , onResultReceive: MutableLiveData<NetworkResponseInfo>) {
        // The request runs in the caller's scope, so cancelling that scope also cancels the
        // request.
        viewModelScope.launch(Dispatchers.IO) {
            val response = repoRecognitionOnline.sendPhotosRecognitionOnline(tokenUser, data, ServiceSearcherForURL.getUrlOnlineRecognition())
            loadData(viewModelScope, response, onResultReceive)
        }
    }


    override suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>, data: List<RecognitionOnlineResponse>) {
        // postValue is used because this can run on an IO thread, and LiveData accepts setValue
        // only on the main thread.
        onSyncReady.postValue(NetworkResponseInfo(true, 200, null, data))
    }

    // Delivers a single change to the observer, then detaches it
    fun <T> LiveData<T>.observeOnce(observer: Observer<T>) {
        // observeForever has no lifecycle owner, so the wrapper stays attached until a value
        // arrives. If the LiveData already holds a value, that value is delivered right away.
        observeForever(object : Observer<T> {
            override fun onChanged(value: T) {
                observer.onChanged(value)
                removeObserver(this)
            }
        })
    }

}
