/*
 * Runs a remnant document sync on an IO coroutine in the supplied scope and reports the result
 * through a LiveData. It picks the sale point ids, either the ones passed in or ones read from the
 * local points of sale repository. It loads documents through SaveRemnantDocumentsUseCase and
 * saves them on success. It posts one NetworkResponseInfo for each of the four handled response
 * types. The same id list and syncFromPoints flag go to both the load and the save step, so the
 * local scope that is cleared matches the scope that was requested.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remnantsdocuments

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncRemnantDocumentsUseCase(
    private val remnantDocumentsUseCase: SaveRemnantDocumentsUseCase,
    private val repoLocalPointsOfSale: PointsOfSaleRepository
) {
    fun syncRemnantDocuments(
        syncFromPoints: Boolean,
        authToken: String,
        userGuid: String,
        salePointsIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // The work is launched in the caller's scope on Dispatchers.IO. Results go out with
        // postValue because this code does not run on the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val syncPointsIds = arrayListOf<String>()
            if (syncFromPoints) {
                syncPointsIds.addAll(salePointsIds)
            } else {
                // When syncFromPoints is false, the id list comes from the local repository and
                // the salePointsIds argument is ignored.
                syncPointsIds.addAll(repoLocalPointsOfSale.getExtIdsBySalerRoutesAndDraftDocs())
            }

            when (val remnantDocuments = remnantDocumentsUseCase.loadRemnantDocumentsFromApi(
                authToken,
                userGuid,
                syncPointsIds,
                syncByPoints = syncFromPoints,
                url = url
            )) {
                is NetworkResponse.Success -> {
                    val isSaved = remnantDocumentsUseCase.saveRemnantDocuments(
                        remnantDocuments.body,
                        syncFromPoints = syncFromPoints,
                        syncPointsIds
                    )
                    // Success is posted with code 200 and no message. isOk carries the result of
                    // saveRemnantDocuments.
                    onSyncReady.postValue(NetworkResponseInfo(isSaved, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = remnantDocuments.code,
                            message = remnantDocuments.body
                        )
                    )

                }
                is NetworkResponse.NetworkError -> {
                    // A network failure has no HTTP status, so -1 is posted with the error's
                    // message.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = -1,
                            message = remnantDocuments.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // Unknown errors are posted with code 503. The null-safe call leaves the
                    // message null when no error object is present.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = 503,
                            message = remnantDocuments.error?.message
                        )
                    )
                }
            }

        }
    }
}
