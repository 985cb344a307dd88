/*
 * Runs an equipment sync on the IO dispatcher and reports the outcome through a MutableLiveData.
 * It first chooses point ids, either the caller's list or ids read from local points of sale. It
 * then fetches equipment for those ids and saves it through SaveEquipmentUseCase. Each
 * NetworkResponse variant is turned into a NetworkResponseInfo. postValue is used because the work
 * runs off the main thread.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.equipment

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncEquipmentUseCase(
    private val saveEquipmentUseCase: SaveEquipmentUseCase,
    private val repoLocalPointsOfSale: PointsOfSaleRepository
) {

    fun syncEquipment(
        syncFromPoints: Boolean,
        pointIds: List<String>,
        authToken: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // An explicit selection with no points posts success at once, without a network call and
        // without clearing any local data.
        if (syncFromPoints && pointIds.isEmpty()) {
            onSyncReady.postValue(NetworkResponseInfo(true, 200, null))
        } else {
            viewModelScope.launch(Dispatchers.IO) {
                val pointsIds = mutableListOf<String>()

                if (syncFromPoints) {
                    pointsIds.addAll(pointIds)
                } else {
                    // A full sync takes its ids from the local repository, while saveEquipment
                    // clears whole tables on this path whatever ids are fetched.
                    repoLocalPointsOfSale.getExtIdsBySalerRoutesAndDraftDocs().forEach {
                        pointsIds.add(it)
                    }
                }

                val equipmentResult =
                    saveEquipmentUseCase.getEquipmentFromApi(authToken, pointsIds, url)
                when (equipmentResult) {
                    is NetworkResponse.Success -> {
                        val result =
                            saveEquipmentUseCase.saveEquipment(
                                equipmentResult.body,
                                syncFromPoints,
                                pointsIds
                            )
                        // saveEquipment returns true whenever it completes, so this success branch
                        // reports isOk true with code 200.
                        onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
                    }

                    is NetworkResponse.ApiError -> {
                        // An API error passes the server's HTTP code and response body through
                        // unchanged.
                        onSyncReady.postValue(
                            NetworkResponseInfo(
                                isOk = false,
                                httpCode = equipmentResult.code,
                                message = equipmentResult.body,
                            )
                        )
                    }

                    is NetworkResponse.NetworkError -> {
                        // -1 is used as the code because a transport failure has no HTTP status.
                        onSyncReady.postValue(
                            NetworkResponseInfo(
                                isOk = false,
                                httpCode = -1,
                                message = equipmentResult.error.message,
                            )
                        )
                    }

                    is NetworkResponse.UnknownError -> {
                        // Unknown errors are reported as 503; error is nullable, so message may be
                        // null.
                        onSyncReady.postValue(
                            NetworkResponseInfo(
                                isOk = false,
                                httpCode = 503,
                                message = equipmentResult.error?.message,
                            )
                        )
                    }

                    else -> {}
                }
            }
        }
    }
}
