/*
 * Runs an invoice sync in the caller's coroutine scope on the IO dispatcher and reports the
 * outcome through a LiveData. It fetches through SaveInvoicesUseCase and saves only on success.
 * Each NetworkResponse variant becomes a NetworkResponseInfo with an ok flag, a status-like code
 * and a message. syncInvoicesByIds returns at once, and the result arrives later. postValue is
 * used because the work runs off the main thread.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.invoices

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.InvoicesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncInvoicesUseCase(
    private val invoicesUseCase: SaveInvoicesUseCase
) {
    fun syncInvoicesByIds(
        syncFromPoints: Boolean,
        authToken: String,
        url: String,
        clientIds: List<String>,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // The job belongs to the passed scope, so cancelling that scope also cancels a pending
        // fetch or save.
        viewModelScope.launch(Dispatchers.IO) {
            val responseInv: NetworkResponse<List<InvoicesResponse>, String> =
                invoicesUseCase
                    .getInvoicesFromApi(authToken, url, clientIds)

            when (responseInv) {
                is NetworkResponse.Success -> {
                    val responseInvBody = responseInv.body
                    // The same clientIds sent to the API also select which local rows are deleted
                    // when syncFromPoints is true.
                    val successInv =
                        invoicesUseCase.saveInvoices(responseInvBody, syncFromPoints, clientIds)

                    // Success always reports code 200 whatever the real status was; isOk is
                    // whatever saveInvoices returned.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = successInv,
                            httpCode = 200,
                            message = null
                        )
                    )
                }

                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = responseInv.code,
                            message = responseInv.body
                        )
                    )
                }

                is NetworkResponse.NetworkError -> {
                    // -1 marks a failure that has no HTTP status; the message is taken from the
                    // caught error.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = -1,
                            message = responseInv.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // Unknown errors are reported as 503, and because the error may be null the
                    // message can be null too.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = 503,
                            message = responseInv.error?.message
                        )
                    )
                }
            }
        }
    }
}
