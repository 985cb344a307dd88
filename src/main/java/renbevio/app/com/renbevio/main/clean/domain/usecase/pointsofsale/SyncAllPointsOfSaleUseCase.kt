/*
 * Runs a points-of-sale sync in the background and reports the outcome through a LiveData. It
 * fetches the list through PointsOfSaleRemoteUseCase and saves it when the fetch succeeds. Each
 * NetworkResponse case is mapped to a NetworkResponseInfo holding a success flag, a status code
 * and a message.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllPointsOfSaleUseCase(private val pointsOfSaleRemoteUseCase: PointsOfSaleRemoteUseCase) {








    /**
     * Returns at once, and the result arrives later on onSyncReady, so callers observe that
     * LiveData. The work belongs to the passed scope and stops if that scope is cancelled.
     */
    fun syncPoints(authToken: String,
                            userGuid: String,
                            url: String,
                            viewModelScope: CoroutineScope,
                            onSyncReady: MutableLiveData<NetworkResponseInfo>) {

        // The work runs on the IO dispatcher, which is why each result is posted with postValue.
        viewModelScope.launch(Dispatchers.IO) {

            val result = pointsOfSaleRemoteUseCase.getMyPointsOfSaleFromApi(authToken, userGuid, url)
            when (result) {

                is NetworkResponse.Success -> {
                    val saveResult = pointsOfSaleRemoteUseCase.saveAllPoints(result.body)
                    // Code 200 is fixed here whatever the real status; the success flag comes from
                    // saveAllPoints.
                    onSyncReady.postValue(NetworkResponseInfo(saveResult, 200, null))
                }

                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, result.code, result.body))
                }

                is NetworkResponse.NetworkError -> {
                    // -1 marks a transport failure that has no HTTP status.
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, result.error.message))
                }

                is NetworkResponse.UnknownError -> {
                    // 503 is a fixed code for any unrecognised failure, and the message may be
                    // null.
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, result.error?.message))
                }
            }
        }
    }


}
