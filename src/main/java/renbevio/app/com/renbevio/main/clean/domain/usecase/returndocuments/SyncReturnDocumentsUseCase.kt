/*
 * Runs a return-document sync on the IO dispatcher of the caller's scope. It picks the sale point
 * ids, loads documents through SaveReturnDocumentsUseCase, saves them on success and posts a
 * NetworkResponseInfo to the supplied LiveData. The method returns at once, so the result arrives
 * only through onSyncReady. Each NetworkResponse branch maps to its own status code and message.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.returndocuments

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncReturnDocumentsUseCase constructor(
     private val returnDocumentsUseCase: SaveReturnDocumentsUseCase,
     private val repoLocalPointsOfSale: PointsOfSaleRepository
) {

    fun syncReturnDocuments(
        syncFromPoints: Boolean,
        authToken: String,
        userGuid: String,
        salePointsIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // postValue is used because this block runs off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val ids = mutableListOf<String>()
            // With syncFromPoints the caller's ids are used as given. Otherwise the ids are read
            // from the local points-of-sale table. The same list drives both the request and the
            // later clearing.
            if (syncFromPoints)
                ids.addAll(salePointsIds)
            else
                ids.addAll(repoLocalPointsOfSale.getExtIdsBySalerRoutesAndDraftDocs())

            when (val response = returnDocumentsUseCase.loadReturnDocumentsFromApi(
                authToken,
                userGuid,
                ids,
                syncFromPoints,
                url
            )) {
                is NetworkResponse.Success -> {
                    // A success always reports httpCode 200, whatever the real status was, and
                    // isOk comes from the save result.
                    val data = returnDocumentsUseCase.saveReturnDocuments(response.body, syncFromPoints, ids)
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = data,
                            httpCode = 200,
                            message = null
                        )
                    )
                }
                is NetworkResponse.ApiError -> {
                    // Server errors keep the real HTTP code and the error body as the message.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = response.code,
                            message = response.body
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // -1 marks a network failure, which has no HTTP code of its own.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = -1,
                            message = response.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // Unknown errors are reported as 503, and their message may be null because
                    // the error itself is nullable here.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = 503,
                            message = response.error?.message
                        )
                    )
                }
            }
        }
    }
}
