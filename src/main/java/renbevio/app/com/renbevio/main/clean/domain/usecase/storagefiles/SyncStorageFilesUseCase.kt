/*
 * Fetches storage files for a GUID and a set of point IDs, saves a successful result locally and
 * reports the outcome through a LiveData as a NetworkResponseInfo. syncStorageFiles runs the fetch
 * and the save on Dispatchers.IO within the caller's scope. It then maps each NetworkResponse
 * variant to an isOk flag, a code and a message.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncStorageFilesUseCase(private val saveStorageFilesUseCase: SaveStorageFilesUseCase) {

    fun syncStorageFiles(
        token: String,
        guid: String,
        onlyBySalePoint: Boolean,
        pointsIds: List<String>,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        url: String
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = saveStorageFilesUseCase.getStorageFilesFromApi(token, guid, onlyBySalePoint, pointsIds, url)

            // Each of the four branches posts one value, and only the Success branch can post isOk
            // = true, when the save succeeds.
            when (response) {
                is NetworkResponse.Success -> {
                    // The save flag is the inverse of onlyBySalePoint, so onlyBySalePoint = true
                    // passes false.
                    val result = saveStorageFilesUseCase.saveStorageFiles(response.body, !onlyBySalePoint)
                    onSyncReady.postValue(NetworkResponseInfo(isOk = result, httpCode = 200, message = null))
                }
                is NetworkResponse.ApiError -> {
                    onSyncReady.postValue(NetworkResponseInfo(isOk = false, httpCode = response.code, message = response.body))
                }
                is NetworkResponse.NetworkError -> {
                    // -1 stands in the code field when the failure came with no HTTP status.
                    onSyncReady.postValue(NetworkResponseInfo(isOk = false, httpCode = -1, message = response.error.message))
                }
                is NetworkResponse.UnknownError -> {
                    // Unknown errors are reported as 503, and because their error can be null, the
                    // message may be null too.
                    onSyncReady.postValue(NetworkResponseInfo(isOk = false, httpCode = 503, message = response.error?.message))
                }
            }
        }
    }
}
