/*
 * Runs a settings sync on the caller's scope and reports the outcome to a LiveData as a
 * NetworkResponseInfo. The coroutine fetches through SaveSettingsUseCase.getSettingsFromApi and
 * calls saveSettings only for a success, so the local table is left as it was on every failure
 * branch.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.settings

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncSettingsUseCase(
    private val saveSettingsUseCase: SaveSettingsUseCase
) {
    fun syncSettings(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // The block runs on the IO dispatcher, so each branch uses postValue rather than setValue
        // to hand the result to observers.
        viewModelScope.launch(Dispatchers.IO) {
            val response = saveSettingsUseCase.getSettingsFromApi(authToken, userGuid, url)
            when (response) {
                is NetworkResponse.Success -> {
                    // httpCode is set to 200 here instead of being read from the response. isOk
                    // mirrors saveSettings, which is true whenever it completes.
                    val result = saveSettingsUseCase.saveSettings(response.body)
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = result,
                            httpCode = 200,
                            message = null
                        )
                    )
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = response.code,
                            message = (response.body as String?)
                        )
                    )
                }
                is NetworkResponse.NetworkError -> {
                    // This branch carries no HTTP code, so -1 is reported and the message comes
                    // from the attached error.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = -1,
                            message = response.error.message
                        )
                    )
                }
                is NetworkResponse.UnknownError -> {
                    // 503 is reported for this case. The error is nullable here, so message is
                    // null when no error was attached.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            isOk = false,
                            httpCode = 503,
                            message = response.error?.message
                        )
                    )
                }
            }
        }
    }
}
