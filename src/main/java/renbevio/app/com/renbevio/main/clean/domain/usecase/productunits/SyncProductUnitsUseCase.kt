package renbevio.app.com.renbevio.main.clean.domain.usecase.productunits

import androidx.lifecycle.MutableLiveData

import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductUnitsResponse
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncProductUnitsUseCase(
    private val saveProductUnitsUseCase: SaveProductUnitsUseCase
)  : BaseSyncUseCase<List<ProductUnitsResponse>>() {



    fun syncProductUnits(
            authToken: String,
            userGuid: String,
            url: String,
            viewModelScope: CoroutineScope,
            onSyncReady: MutableLiveData<NetworkResponseInfo>
    ){
        // Fetch and save run on the IO dispatcher in the caller's scope, so cancelling that scope
        // stops the sync.
        viewModelScope.launch(Dispatchers.IO) {
            val response = saveProductUnitsUseCase.getProductUnitsFromApi(authToken, userGuid, url)

            loadData(viewModelScope, response, onSyncReady)
        }
    }

    /**
     * when sync results - true with data in ProductUnitsResponse
     * when sync results - true save in local DB
     * post livedata with the save result and code 200
     */
    override suspend fun onSuccess(
            onSyncReady: MutableLiveData<NetworkResponseInfo>,
            data: List<ProductUnitsResponse>
    ) {
        val dbResult = saveProductUnitsUseCase.saveProductUnits(data)//save data in local db
        // postValue is used because this runs off the main thread. The code 200 is fixed here
        // rather than taken from the response, and dbResult is always true.
        onSyncReady.postValue(NetworkResponseInfo(dbResult, 200, null))
    }



}
