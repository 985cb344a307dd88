/*
 * Runs one payment document sync in the background and reports its outcome through LiveData. It
 * picks the sale point ids and asks SavePaymentDocumentsUseCase to fetch from the API. On success
 * it has that use case replace the stored rows. Every response kind becomes a NetworkResponseInfo
 * posted to onSyncReady. The call returns at once, so callers must observe onSyncReady to get the
 * result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.paymentdocuments

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncPaymentDocumentsUseCase(private val paymentDocumentsUseCase: SavePaymentDocumentsUseCase,
                                  private val repoLocalPointsOfSale: PointsOfSaleRepository) {

    fun syncPaymentDocuments(syncFromPoints: Boolean, authToken: String, userGuid: String, salePointsIds: List<String>, url: String,
                             viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        // The work runs on the IO dispatcher inside the caller's scope, so it is cancelled with
        // that scope. postValue is used because LiveData.setValue may only be called on the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            var salePointsIdsForPayments = ArrayList<String>()
            // A point sync uses the given ids. A full sync ignores salePointsIds and takes its ids
            // from the local points-of-sale repository.
            if (syncFromPoints) {
                salePointsIdsForPayments.addAll(salePointsIds)
            } else {
                salePointsIdsForPayments.addAll(repoLocalPointsOfSale.getExtIdsBySalerRoutesAndDraftDocs())
            }
            when (val paymentDocuments = paymentDocumentsUseCase.loadPaymentDocumentsFromApi(authToken, userGuid,
                salePointsIdsForPayments, syncFromPoints, url)) {
                is NetworkResponse.Success -> {
                    // The same id list goes to the save step, but with syncFromPoints false that
                    // step clears the whole table rather than only these ids.
                    val success = paymentDocumentsUseCase.savePaymentDocuments(paymentDocuments.body,
                        syncFromPoints, salePointsIdsForPayments)
                    onSyncReady.postValue(NetworkResponseInfo(success, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    // Failures carry fixed codes: the API's own code for ApiError, -1 for a
                    // network error and 503 for an unknown error.
                    onSyncReady.postValue(NetworkResponseInfo(false, paymentDocuments.code, paymentDocuments.body as String?))
                }
                is NetworkResponse.NetworkError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, paymentDocuments.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, paymentDocuments.error?.message))
                }
            }
        }
    }
}
