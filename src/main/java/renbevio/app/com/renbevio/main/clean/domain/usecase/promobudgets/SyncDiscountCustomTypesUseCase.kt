/*
 * Downloads discount custom types and stores them through SaveDiscountCustomTypesUseCase,
 * reporting the outcome through a LiveData. syncDiscountCustomTypes starts the request on the IO
 * dispatcher in the caller's scope and hands the response to loadData from BaseSyncUseCase;
 * onSuccess is the override that saves the data and posts the result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.promobudgets

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.DiscountCustomTypeResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.repository.DiscountCustomTypeRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncDiscountCustomTypesUseCase(
    private val repoDiscountCustomTypes: DiscountCustomTypeRemoteRepository,
    private val saveDiscountCustomTypesUseCase: SaveDiscountCustomTypesUseCase
): BaseSyncUseCase<List<DiscountCustomTypeResponse>>() {

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<DiscountCustomTypeResponse>
    ) {
        // postValue is used because this can run on a background thread; the posted info carries
        // the save result, code 200 and a null third field.
        onSyncReady.postValue(NetworkResponseInfo(saveDiscountCustomTypesUseCase.saveDiscountCustomTypes(data), 200, null))
    }

    fun syncDiscountCustomTypes(
        authToken: String,
        url: String,
        ttExtIds: List<String>,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // The launch is tied to the given scope, so cancelling that scope cancels the request; the
        // method itself returns at once.
        viewModelScope.launch(Dispatchers.IO) {
            val response = repoDiscountCustomTypes.getDiscountCustomTypes(authToken, url)
            loadData(viewModelScope, response, onSyncReady)
        }
    }
}
