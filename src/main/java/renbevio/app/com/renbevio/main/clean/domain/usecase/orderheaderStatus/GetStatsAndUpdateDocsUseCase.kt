/*
 * Collects the ids of sent orders and sent return documents, asks the remote status service for
 * their statuses, writes the statuses into both local stores and reports the outcome through a
 * LiveData. Everything runs in one coroutine on the IO dispatcher inside the caller's scope, so
 * the method returns at once and the result arrives later through postValue. Each response kind
 * maps to a NetworkResponseInfo with its own code: 200 after saving, the API's own code on an API
 * error, -1 on a network error and 503 on an unknown error.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.orderheaderStatus

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.OrdersStatusesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.OrderHeaderRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.OrdersStatusesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import ua.at.tsvetkov.util.logger.Log

class GetStatsAndUpdateDocsUseCase(
    private val orderHeaderRep: OrderHeaderRepository,
    private val returnDocumentsRep: ReturnDocumentsRepository,
    private val repOrderStatuses: OrdersStatusesRemoteRepository
) {


    fun getStatusesFromRemoteRep(
        authToken: String,
        userGuid: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Ids of sent orders and return documents whose statuses are requested
            val externalIds = ArrayList<String>()
            externalIds.addAll(orderHeaderRep.getSendDocsIds())
            externalIds.addAll(returnDocumentsRep.getSendDocsIds())

            // Order ids and return document ids go out together in a single request, in that
            // order.
            when (val res = repOrderStatuses.getOrderStatusesByIds(authToken, userGuid, externalIds)) {
                is NetworkResponse.Success -> {
                    // isSaved is always true here because updateDocsStatuses returns true whenever
                    // it finishes; if either repository update throws, the coroutine ends and
                    // nothing is posted.
                    val isSaved = updateDocsStatuses(res.body)
                    onSyncReady.postValue(NetworkResponseInfo(isSaved, 200, null))
                }

                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, res.code, res.body))
                }
                is NetworkResponse.NetworkError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, res.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, res.error?.message))
                }
            }
        }
    }


    /**
     * Orders are updated before return documents, both from the same response list.
     */
    private suspend fun updateDocsStatuses(resList: List<OrdersStatusesResponse>): Boolean {
        orderHeaderRep.updateDocsStatuses(resList)
        returnDocumentsRep.updateExtStatuses(resList)
        Log.d("save statuses ok")
        return true
    }
}
