/*
 * Generic counterpart for download requests: loadData dispatches a NetworkResponse<T, String> and
 * hands the Success body of type T to the subclass's onSuccess. The error hooks post a failed
 * NetworkResponseInfo to the LiveData using the same code scheme as the send variant: the server
 * code, -1, or 503.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope

abstract class BaseSyncUseCase<T> {

    open suspend fun loadData(
        viewModelScope: CoroutineScope,
        response: NetworkResponse<T, String>,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        when (response) {
            is NetworkResponse.Success -> {
                onSuccess(onSyncReady, response.body)
            }

            is NetworkResponse.ApiError -> onApiError(onSyncReady, response)

            is NetworkResponse.NetworkError -> onNetworkError(onSyncReady, response)

            is NetworkResponse.UnknownError -> onUnknownError(onSyncReady, response)
        }
    }

    abstract suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: T
    )

    open fun onApiError(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        error: NetworkResponse.ApiError<String>
    ) {
        // The message joins the error body and bodyRequest with no separator; for example, body
        // "Bad request" and bodyRequest "{id:1}" give "Bad request{id:1}".
        onSyncReady.postValue(
            NetworkResponseInfo(
                false,
                error.code,
                "${error.body}${error.bodyRequest}"
            )
        )
    }

    open fun onNetworkError(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        networkError: NetworkResponse.NetworkError
    ) {
        onSyncReady.postValue(
            NetworkResponseInfo(
                false,
                -1,
                (networkError.error.message)
            )
        )
    }

    open fun onUnknownError(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        unknownError: NetworkResponse.UnknownError
    ) {
        // Code 503 is reported for unknown failures, and the ?. operator makes message null when
        // error is null.
        onSyncReady.postValue(
            NetworkResponseInfo(
                false,
                503,
                (unknownError.error?.message)
            )
        )
    }
}
