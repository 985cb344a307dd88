/*
 * Runs one employee sync in the caller's scope on the IO dispatcher: it fetches, replaces the
 * stored employees on success, and reports the outcome once through the given LiveData as a
 * NetworkResponseInfo of success flag, code and message.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.employees

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncEmployeesUseCase(
    private val saveEmployeesUseCase: SaveEmployeesUseCase,
){
    fun syncEmployees(
        authToken: String,
        userGuid: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
    ){
        viewModelScope.launch(Dispatchers.IO) {

            // Each branch posts exactly one result: ApiError forwards the server code and body,
            // NetworkError reports -1 with the exception message, and UnknownError reports a fixed
            // 503 with a message that may be null.
            when (val response = saveEmployeesUseCase.getEmployeesFromApi(authToken, userGuid, url)) {

                is NetworkResponse.Success -> {
                    val list = response.body
                    // Passing true clears the table first, so the stored list matches the server
                    // response exactly.
                    val result = saveEmployeesUseCase.saveEmployees(list, true)
                    // postValue is needed because this coroutine runs off the main thread.
                    onSyncReady.postValue(NetworkResponseInfo(result, 200, null))
                }

                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, response.code, response.body))
                }

                is NetworkResponse.NetworkError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, -1, response.error.message))
                }

                is NetworkResponse.UnknownError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, response.error?.message))
                }
            }
        }

    }

}
