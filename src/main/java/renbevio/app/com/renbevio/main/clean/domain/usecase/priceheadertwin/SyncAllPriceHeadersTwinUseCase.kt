/*
 * Runs a price-header-twin sync in the background. It picks twin ids from the local twins
 * repository, asks PriceHeaderTwinRemoteUseCase for their headers, saves a successful answer into
 * the local store and reports the outcome once through a LiveData as a NetworkResponseInfo. The
 * call returns at once and results arrive only through onSyncReady, so an observer must be
 * attached to it. Work runs in the caller-supplied scope, so cancelling that scope stops the sync.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceheadertwin

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository

import java.net.HttpURLConnection

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllPriceHeadersTwinUseCase(
    private val priceHeaderTwinUseCase: PriceHeaderTwinRemoteUseCase,
    private val repoLocalTwins: TwinsRepository
) {

    fun syncAllPriceHeadersTwinInRoute(
        syncByPoints: Boolean,
        pointsIds: List<String>,
        authToken: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        //-----Coroutines---------------------------------------------------------------------------------
        viewModelScope.launch(Dispatchers.IO) {

            //-----Get twins for sync PriceHeaderTwin ---------------------------------------------------------
            val twinsIds: MutableList<String> = mutableListOf()

            // The same syncByPoints flag later tells savePriceHeaderTwin which rows to delete, so
            // the ids fetched here are also the ids cleared locally.
            when {
                syncByPoints -> {
                    twinsIds.addAll(
                        // get Twins from table twins according to the selected points
                        repoLocalTwins.getTwinsByPoints(pointsIds)
                    )
                }
                else -> {
                    twinsIds.addAll(
                        // get Twins from table twins according to the selected route that have remains in opened doc
                        repoLocalTwins.getTwinsByRouteAndDraftDocs()
                    )
                }
            }

            //-----Use Case for get all PriceHeaderTwin from api---------------------------------
            val answer = priceHeaderTwinUseCase.getAllPriceHeaderTwinFromApi(
                token = authToken,
                twinsIds = twinsIds,
                url = url
            )

            //-----Not in MAIN thread-------------------------------------------------------------
            when (answer) {
                is NetworkResponse.Success -> {
                    // Only a successful response touches the database; with an empty body the
                    // stored rows are still cleared and isOk is still true.
                    val saveToDbComplete =  priceHeaderTwinUseCase.savePriceHeaderTwin(
                        priceHeaderTwinList = answer.body,
                        syncFromPoints = syncByPoints,
                        twinsIds = twinsIds
                    )
                    // postValue is used because this runs on an IO thread, where LiveData's
                    // setValue is not allowed.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = saveToDbComplete,
                            httpCode = 200,
                            message = null
                        )
                    )
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = answer.code,
                            message = answer.body
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // A network failure carries no status, so httpCode is set to -1 and the
                    // message comes from the thrown error.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = -1,
                            message = answer.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // Unknown failures are reported as 503, and the message may be null because
                    // the error itself is nullable here.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = HttpURLConnection.HTTP_UNAVAILABLE, // this error code 503
                            message = answer.error?.message
                        )
                    )
                }
            }

        }// End launch(Dispatchers.IO)
    }// End fun syncAllPriceHeadersTwinInRoute
}
