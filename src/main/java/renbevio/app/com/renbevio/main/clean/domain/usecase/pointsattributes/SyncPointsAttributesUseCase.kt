/*
 * Runs a sync of sale-point attributes. syncPointsAttributes launches on the given scope with
 * Dispatchers.IO, fetches through SavePointsAttributesUseCase and hands the response to the
 * inherited loadData together with the LiveData. The overridden onSuccess stores the data through
 * the same use case and posts a NetworkResponseInfo carrying the save result and status 200.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointsattributes

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsAttributesResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncPointsAttributesUseCase(
    private val savePointsAttributesUseCase: SavePointsAttributesUseCase
): BaseSyncUseCase<List<PointsAttributesResponse>>() {

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<PointsAttributesResponse>
    ) {
        // postValue is used because this code runs on an IO thread; the first field carries the
        // save result, followed by 200 and null.
        onSyncReady.postValue(
            NetworkResponseInfo(
                savePointsAttributesUseCase.savePointsAttributes(data), 200, null))
    }

    fun syncPointsAttributes(
        token: String,
        userGuid: String,
        translation: String,
        salePointsIds: List<String>,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>) {
        // run makes viewModelScope the receiver, so the launched job is cancelled along with that
        // scope.
        viewModelScope.run {
            launch(Dispatchers.IO) {
                val response = savePointsAttributesUseCase.loadPointsAttributesFromApi(
                    token,
                    userGuid,
                    translation,
                    salePointsIds,
                    url)
                // The qualified this is needed because inside launch the plain this is the
                // CoroutineScope, not this use case.
                this@SyncPointsAttributesUseCase.loadData(
                    viewModelScope,
                    response,
                    onSyncReady)
            }
        }
    }
}
