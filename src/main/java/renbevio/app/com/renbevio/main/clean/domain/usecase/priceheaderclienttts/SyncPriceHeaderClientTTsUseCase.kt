/*
 * Syncs price header client TT records for a set of twin ids. It picks the twin ids from the local
 * twins repository, asks the save use case to fetch matching records from the API, and on success
 * stores them through the same use case. The outcome is posted as a NetworkResponseInfo to the
 * caller's LiveData. All work runs on Dispatchers.IO inside the caller's scope, so the result
 * arrives later through onSyncReady rather than as a return value.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaderclienttts

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncPriceHeaderClientTTsUseCase(private val savePriceHeaderClientTTsUseCase: SavePriceHeaderClientTTsUseCase,
                                       private val repoLocalTwins: TwinsRepository) {

    /**
     * syncByPoints chooses the twin query: true filters by pointsIds and route, false takes twins
     * by route and draft documents. The same flag and the resulting id list are passed on to the
     * save step.
     */
    fun syncPriceHeaderClientTTs(syncByPoints: Boolean,
                                 pointsIds:List<String>,
                                 authToken: String, url: String,
                                 viewModelScope: CoroutineScope,
                                 onSyncReady: MutableLiveData<NetworkResponseInfo>){

        // Results are posted with postValue because this block runs on an IO thread, not the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            val twinList = mutableListOf<String>()

            if(syncByPoints == true){
                twinList.addAll(repoLocalTwins.getTwinsByPointsAndRoute(pointsIds = pointsIds))
            } else{
                val list = repoLocalTwins.getTwinsByRouteAndDraftDocs()
                twinList.addAll(list)
            }

            when {
                //if twinList empty. skip server call
                twinList.isEmpty() ->
                    onSyncReady.postValue(NetworkResponseInfo(isOk = true, httpCode = 200, null))
                else -> {
                    val response = savePriceHeaderClientTTsUseCase.getPriceHeaderClientTTsFromApi(
                        token = authToken, twinsIds = twinList, url = url)

                    // Each NetworkResponse case maps to one posted result: ApiError keeps the
                    // server code and body, NetworkError reports -1 with the exception message,
                    // and UnknownError reports 503 with a message that may be null.
                    when (response) {
                        is NetworkResponse.ApiError -> {
                            onSyncReady.postValue(NetworkResponseInfo(isOk = false,
                                httpCode = response.code, message = response.body))
                        }
                        is NetworkResponse.NetworkError -> {
                            onSyncReady.postValue(NetworkResponseInfo(isOk = false,
                                httpCode = -1, message = response.error.message))
                        }
                        is NetworkResponse.Success -> {
                            // Only a successful response is saved. isOk mirrors the boolean from
                            // the save call, while httpCode is fixed at 200 whatever the save
                            // returns.
                            val save = savePriceHeaderClientTTsUseCase.savePriceHeaderClientTTs(response.body,syncByPoints, twinList)
                            onSyncReady.postValue(NetworkResponseInfo(isOk = save, httpCode = 200, null))
                        }
                        is NetworkResponse.UnknownError -> {
                            onSyncReady.postValue(NetworkResponseInfo(isOk = false,
                                httpCode = 503, message = response.error?.message))
                        }
                    }
                }
            }
        }
    }
}
