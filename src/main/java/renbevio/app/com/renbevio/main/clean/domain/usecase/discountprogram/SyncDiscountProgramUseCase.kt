/*
 * Synchronises discount programs. On an IO coroutine it reads every twin id from the local twins
 * repository, asks the save use case to request programs for those ids from the API, and passes
 * that response to the inherited loadData. The onSuccess override stores the received list through
 * the save use case and posts the boolean result as a NetworkResponseInfo with code 200.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.discountprogram

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DiscountProgramResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinsRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncDiscountProgramUseCase(private val saveDiscountProgramUseCase: SaveDiscountProgramUseCase,
                        private val repoLocalTwins: TwinsRepository
): BaseSyncUseCase<List<DiscountProgramResponse>>() {



    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<DiscountProgramResponse>
    ) {
        // postValue lets this be called from a background coroutine, such as the IO one started
        // below. The code stays 200 and only the boolean reflects the save.
        onSyncReady.postValue(
            NetworkResponseInfo(saveDiscountProgramUseCase.saveDiscountPrograms(data, true), 200, null)
        )
    }

    fun syncDiscountPrograms(authToken: String, url: String, viewModelScope: CoroutineScope,
                              onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The twin ids are read before the request because they are an argument of the API
            // call.
            val twins = repoLocalTwins.getAllTwinIds()
            loadData(
                viewModelScope,
                response = saveDiscountProgramUseCase.getDiscountProgramsFromApi(
                    authToken,
                    twins,
                    url
                ),
                onSyncReady = onSyncReady
            )
        }
    }
}
