/*
 * Turns the result of a body-less send request into a NetworkResponseInfo posted to a LiveData.
 * sendData dispatches on the NetworkResponse subtype. Both success variants go to the abstract
 * onSuccess, which each subclass supplies. The three error hooks post isOk=false with a code: the
 * server's code for API errors, -1 for network failures and 503 for unknown ones. Subclasses may
 * override these hooks.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope

abstract class BaseSendDataUseCase {

    open suspend fun sendData(
        viewModelScope: CoroutineScope,
        response: NetworkResponse<Void, String>,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Success and SuccessEmptyResult are handled the same way, since a Void response has no
        // body to pass on.
        when (response) {
            is NetworkResponse.Success -> onSuccess(onSyncReady)

            is NetworkResponse.SuccessEmptyResult -> onSuccess(onSyncReady)

            is NetworkResponse.ApiError -> onApiError(onSyncReady, response)

            is NetworkResponse.NetworkError -> onNetworkError(onSyncReady, response)

            is NetworkResponse.UnknownError -> onUnknownError(onSyncReady, response)
        }
    }

    abstract suspend fun onSuccess(onSyncReady: MutableLiveData<NetworkResponseInfo>)

    open fun onApiError(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        error: NetworkResponse.ApiError<String>
    ) {
        // postValue lets these hooks run off the main thread; if several values are posted before
        // delivery, LiveData keeps only the latest.
        onSyncReady.postValue(
            NetworkResponseInfo(
                isOk = false,
                httpCode = error.code,
                message = error.body
            )
        )
    }

    open fun onNetworkError(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        networkError: NetworkResponse.NetworkError
    ) {
        onSyncReady.postValue(
            NetworkResponseInfo(
                isOk = false,
                httpCode = -1,
                message = (networkError.error.message)
            )
        )
    }

    open fun onUnknownError(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        unknownError: NetworkResponse.UnknownError
    ) {
        onSyncReady.postValue(
            NetworkResponseInfo(
                isOk = false,
                httpCode = 503,
                message = (unknownError.error?.message)
            )
        )
    }
}
