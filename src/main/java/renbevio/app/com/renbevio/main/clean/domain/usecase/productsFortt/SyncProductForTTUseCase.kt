/*
 * Runs a background sync of per-point product lists. It picks which trade point ids to request,
 * fetches them through SaveProductForTTUseCase, replaces the local table on success and reports
 * the outcome. The work is launched on the IO dispatcher inside the caller's scope, so the
 * function returns at once and the result arrives only through onSyncReady. Each of the four
 * response cases posts one NetworkResponseInfo.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import java.net.HttpURLConnection
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncProductForTTUseCase(
    private val saveProductForTTUseCase: SaveProductForTTUseCase,
    private val repoLocalPointsOfSale: PointsOfSaleRepository,
) {

    // Uses the given ttExtIds when syncFromPoints is set, otherwise the ids of the current routes and draft docs
    fun syncProductForTtByChannelByIds(
        syncFromPoints: Boolean,
        authToken: String,
        ttExtIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
    ) {
        // Because this runs off the main thread, results go out with postValue rather than
        // setValue.
        viewModelScope.launch(Dispatchers.IO) {
            val ttIdsForRequest = ArrayList<String>()

            if (syncFromPoints) ttIdsForRequest.addAll(ttExtIds)
            else ttIdsForRequest.addAll(repoLocalPointsOfSale.getExtIdsByRoutesInCurrentDateAndDraftDocs())

            when (val res = saveProductForTTUseCase.getProductForTtByChannelFromApi(
                authToken, ttIdsForRequest, url
            )) {
                is NetworkResponse.Success -> {
                    // Success always clears the table first. An empty body therefore leaves no
                    // rows and is still reported as success with HTTP 200.
                    val isSaveOk =
                        saveProductForTTUseCase.saveProductForTtByChannel(res.body, clearTables = true)
                    onSyncReady.postValue(NetworkResponseInfo(isSaveOk, HttpURLConnection.HTTP_OK, null))
                }

                is NetworkResponse.ApiError -> onSyncReady.postValue(
                    NetworkResponseInfo(false, res.code, res.body)
                )

                is NetworkResponse.NetworkError -> {
                    // -1 marks a connection-level failure that has no HTTP status code.
                    onSyncReady.postValue(
                        NetworkResponseInfo(false, -1, res.error.message)
                    )
                }

                is NetworkResponse.UnknownError -> onSyncReady.postValue(
                    NetworkResponseInfo(false, HttpURLConnection.HTTP_UNAVAILABLE, res.error?.message)
                )
            }
        }
    }

}
