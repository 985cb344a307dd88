/*
 * Runs one visit-types sync on an IO coroutine in the caller's scope: it fetches the list,
 * replaces the stored rows on success, and reports the outcome by posting a NetworkResponseInfo to
 * the supplied LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncVisitTypesUseCase(
    private val saveVisitTypesUseCase: SaveVisitTypesUseCase
) {

    fun syncVisitTypes(authToken: String, url: String, viewModelScope: CoroutineScope, onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val response = saveVisitTypesUseCase.getVisitTypesFromApi(authToken, url)){
                is NetworkResponse.Success ->{
                    // Passing true clears the table first, so the stored set matches this
                    // response; saveVisitTypes returns true here, so a success posts (true, 200,
                    // null).
                    val saveResult = saveVisitTypesUseCase.saveVisitTypes(response.body, true)
                    onSyncReady.postValue(NetworkResponseInfo(saveResult, 200, null))
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(false, response.code, response.body))
                }
                is NetworkResponse.NetworkError -> {
                    // The -1 code is set here to mark a network failure and is not a server
                    // status.
                    onSyncReady.postValue(NetworkResponseInfo(false, -1 , response.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    // The 503 code is likewise set locally; any other outcome, such as
                    // SuccessEmptyResult, falls to else and posts nothing, so the observer gets no
                    // update.
                    onSyncReady.postValue(NetworkResponseInfo(false, 503, response.error?.message))
                }
                else -> {}
            }
        }
    }
}
