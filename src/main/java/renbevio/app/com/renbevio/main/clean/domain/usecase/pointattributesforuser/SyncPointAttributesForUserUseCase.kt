/*
 * Runs the point-attributes sync through BaseSyncUseCase. syncAttributesForUserGroup fetches on
 * the IO dispatcher inside the caller's scope and passes the network result to loadData. On
 * success, onSuccess saves the data through SavePointAttributesForUserUseCase and posts the
 * outcome to the LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointattributesforuser

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointAttributesForUserResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncPointAttributesForUserUseCase(private val pointAttributesForUserUseCase: SavePointAttributesForUserUseCase) :
    BaseSyncUseCase<List<PointAttributesForUserResponse>>() {

    /**
     * The save runs before anything is posted. The posted info carries the save result, which is
     * true whenever it returns, plus code 200 and null.
     */
    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<PointAttributesForUserResponse>
    ) {
        onSyncReady.postValue(
            NetworkResponseInfo(
                pointAttributesForUserUseCase.savePointsAttributesForUser(data),
                200,
                null
            )
        )

    }

    fun syncAttributesForUserGroup(
        token: String,
        translation: String,
        url: String,
        pointIdsList: ArrayList<String>,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        // Because the job is launched in the given scope, cancelling that scope cancels both the
        // fetch and the save. The load call also stores pointIdsList for the later photo step.
        viewModelScope.launch(Dispatchers.IO) {
            loadData(
                viewModelScope,
                pointAttributesForUserUseCase.loadPointsAttributesForUserFromApi(
                    token,
                    translation,
                    url,
                    pointIdsList
                ), onSyncReady
            )
        }
    }
}
