/*
 * Runs a sales-document sync in a coroutine on the IO dispatcher and reports the outcome through a
 * LiveData. It first gathers twin ids from the local twins repository, either by sale point ids or
 * by route and draft documents. It then fetches documents for those twins and, on success, passes
 * them to the save use case. Each handled outcome is posted as a NetworkResponseInfo.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.salesdocuments

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncSalesDocumentsUseCase(
    private val saveSalesDocumentsUseCase: SaveSalesDocumentsUseCase,
    private val repoLocalTwins: TwinsRepository
) {
    /**
     * Returns at once; the result arrives later on onSyncReady, set with postValue because the
     * work runs off the main thread. The job is launched in the caller's scope, so cancelling that
     * scope stops it.
     */
    fun syncSalesDocuments(
        syncByPoints: Boolean, 
        authToken: String, 
        userGuid: String, 
        salePointsIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
    
        /** - calculate twins by sale points ids for request to server
         * - no changes for sync by route */
        viewModelScope.launch(Dispatchers.IO) {
            // Holds the twin ids sent to the server; its contents depend only on syncByPoints.
            val twinsIds = arrayListOf<String>()
            if (syncByPoints) {
                /*SYNC BY POINTS*/
                /** calculate twins list by sale points ids */
                twinsIds.addAll(repoLocalTwins.getTwinsByPoints(salePointsIds))
            } else {
                /*SYNC BY TWINS*/
                twinsIds.addAll(repoLocalTwins.getTwinsByRouteAndDraftDocs())
            }
            // With no twins, no request is sent and no local data is cleared, yet success with
            // code 200 is posted.
            if (twinsIds.isEmpty()) {
                onSyncReady.postValue(NetworkResponseInfo(isOk = true, httpCode = 200, message = null))
                return@launch
            }
            /*TWINS LIST IS READY*/
            val resultListResponse = saveSalesDocumentsUseCase.getSalesDocumentsFromApi(authToken, userGuid, twinsIds, syncByPoints, url)
            // Outcome mapping: ApiError keeps the server code and body; NetworkError reports -1
            // with the exception message; UnknownError reports 503 with a message that may be
            // null.
            if (resultListResponse is NetworkResponse.Success) {
                // The sale point ids, not the twin ids, decide which local rows are cleared before
                // saving.
                val savedSuccess = saveSalesDocumentsUseCase.saveSalesDocuments(syncByPoints, salePointsIds, resultListResponse.body)
                // isOk mirrors the save result, and code 200 is fixed here.
                onSyncReady.postValue(NetworkResponseInfo(isOk = savedSuccess, httpCode = 200, message = null))
            } else if (resultListResponse is NetworkResponse.ApiError) {
                /*ERROR FROM SERVER*/
                onSyncReady.postValue(NetworkResponseInfo(isOk = false, httpCode = resultListResponse.code, message = resultListResponse.body))
            } else if (resultListResponse is NetworkResponse.NetworkError) {
                /*NO CONNECTION*/
                onSyncReady.postValue(NetworkResponseInfo(isOk = false, httpCode = -1, message = resultListResponse.error.message))
            } else if (resultListResponse is NetworkResponse.UnknownError) {
                /*OTHER ERROR*/
                onSyncReady.postValue(NetworkResponseInfo(isOk = false, httpCode = 503, message = resultListResponse.error?.message))
            }
            return@launch
        }
    }
}
