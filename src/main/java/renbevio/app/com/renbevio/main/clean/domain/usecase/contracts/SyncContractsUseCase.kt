/*
 * Fetches contracts for a list of ids from the API on an IO coroutine, saves them through
 * SaveContractsUseCase and posts the outcome as a NetworkResponseInfo to the caller's LiveData.
 * Each NetworkResponse variant maps to its own status code, so observers can tell success, API
 * failure and connection failure apart.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.contracts

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncContractsUseCase(
    private val contractsUseCase: SaveContractsUseCase,
    private val repoLocalPointsOfSale: PointsOfSaleRepository
) {



    fun syncContractsByIds(
        syncFromPoints: Boolean,
        authToken: String,
        twinsIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Because this runs on Dispatchers.IO, every result goes out with postValue;
        // LiveData.setValue would throw off the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val ids: ArrayList<String> = arrayListOf()
            // When the flag is true the caller's twinsIds are used as given; otherwise the ids
            // come from the local repository.
            if (syncFromPoints) {
                ids.addAll(twinsIds)
            } else {
                ids.addAll(repoLocalPointsOfSale.getTwinIdsByPointsInRouteAndDraftDocs())
            }
            val response = contractsUseCase.getContractsFromApi(authToken, ids, url)
            // ApiError forwards the server code and body; NetworkError sends -1 with the exception
            // message; UnknownError sends 503 with a message that may be null; any other variant
            // posts nothing.
            when (response) {
                is NetworkResponse.Success -> {
                    // Success reports what saveContracts returns, with code 200.
                    val inserted = contractsUseCase.saveContracts(syncFromPoints, response.body, true, ids)
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            inserted,
                            200,
                            null
                        )
                    )
                }
                is NetworkResponse.ApiError -> onSyncReady.postValue(
                    NetworkResponseInfo(
                        false,
                        response.code,
                        response.body
                    )
                )
                is NetworkResponse.NetworkError -> onSyncReady.postValue(
                    NetworkResponseInfo(
                        false,
                        -1,
                        response.error.message
                    )
                )
                is NetworkResponse.UnknownError -> onSyncReady.postValue(
                    NetworkResponseInfo(
                        false,
                        503,
                        response.error?.message
                    )
                )
                else -> {}
            }
        }
    }

}
