/*
 * Fetches the full remains list on the IO dispatcher of the caller's scope and saves it on
 * success. It reports the outcome through the given LiveData as a NetworkResponseInfo holding a
 * success flag, a status code and a message. Each of the four NetworkResponse cases posts one
 * value, so an observer gets one result per call.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.remains

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncAllRemainsUseCase (
    private val remainsRemoteUseCase: RemainsRemoteUseCase
){
    /**
     * Returns at once, and the result arrives later; postValue is used because the work runs off
     * the main thread.
     */
    fun syncAllRemains(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val remainsFromApi = remainsRemoteUseCase.getAllRemainsFromApi(authToken, userGuid, url)

            when (remainsFromApi) {
                is NetworkResponse.Success -> {
                    // The flag is whatever saveRemains returns, so a failed save still reports
                    // code 200 with false.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            remainsRemoteUseCase.saveRemains(
                                remainsFromApi.body, true,
                            ), 200, null
                        )
                    )
                }

                is NetworkResponse.ApiError -> {

                    // A server rejection keeps the server's own code and passes the error body on
                    // as the message.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            remainsFromApi.code,
                            remainsFromApi.body as String?
                        )
                    )
                }

                is NetworkResponse.NetworkError -> {

                    // -1 stands in for the status code because this case carries none, only the
                    // thrown error's message.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            -1,
                            remainsFromApi.error.message
                        )
                    )
                }

                is NetworkResponse.UnknownError -> {

                    // This case is reported as 503, and its error may be null, in which case the
                    // message is null too.
                    onSyncReady.postValue(
                        NetworkResponseInfo(
                            false,
                            503,
                            remainsFromApi.error?.message
                        )
                    )
                }
            }
        }
    }
}
