/*
 * Runs a promo action sync on the IO dispatcher inside the caller's scope. It loads promos through
 * SavePromoActionsUseCase and hands the network result to loadData from BaseSyncUseCase; onSuccess
 * then saves the list and posts the outcome to the caller's LiveData.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.promoActions

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PromoActionsResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncPromoActionsUseCase(
        private val savePromoActionsUseCase: SavePromoActionsUseCase
) : BaseSyncUseCase<List<PromoActionsResponse>>() {

        /**
         * Posts the save result with code 200 and no message; postValue can be called from a
         * background thread, such as the IO dispatcher used below.
         */
        override suspend fun onSuccess(
                onSyncReady: MutableLiveData<NetworkResponseInfo>,
                data: List<PromoActionsResponse>
        ) {
                onSyncReady.postValue(
                        NetworkResponseInfo(savePromoActionsUseCase.savePromoActions(data), 200, null))
        }

    fun syncPromoActions(
            fromPoints: Boolean,
            authToken: String,
            url: String,
            pointsIds: List<String>,
            viewModelScope: CoroutineScope,
            onSyncReady: MutableLiveData<NetworkResponseInfo>
    ) {
        viewModelScope.launch(Dispatchers.IO) {

            // The load must run before loadData, since it sets the point mode and ids that the
            // save later reads; url and pointsIds swap places when passed on.
            val networkLoad = savePromoActionsUseCase.loadPromoFromApi(
                    fromPoints,
                    authToken,
                    pointsIds,
                    url
            )

            loadData(
                    viewModelScope,
                    networkLoad,
                    onSyncReady
            )
        }
    }

}
