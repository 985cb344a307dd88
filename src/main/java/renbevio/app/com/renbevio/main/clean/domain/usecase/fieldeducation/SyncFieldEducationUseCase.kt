/*
 * Fetches field education data for a token and url and stores it through
 * SaveFieldEducationUseCase, which rewrites all five education tables. The sync call returns
 * immediately, and the load happens on an IO coroutine. The result goes to the inherited loadData,
 * while onSuccess does the save and posts to onSyncReady.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.fieldeducation

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.data.remote.dto.education.FieldEducationDataResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.FieldEducationsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncFieldEducationUseCase(
    private val saveFieldEducationUseCase: SaveFieldEducationUseCase,
    private val repoFieldEducation: FieldEducationsRemoteRepository
) : BaseSyncUseCase<List<FieldEducationDataResponse>>() {

    fun syncFieldEducation(
        authToken: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>) {

        // Launching in the passed scope ties the coroutine's lifetime to that scope.
        viewModelScope.launch(Dispatchers.IO) {
            val data = loadFieldEducationFromApi(authToken, url)
            loadData(viewModelScope, data, onSyncReady)
        }
    }

    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<FieldEducationDataResponse>
    ) {
        // The save finishes before the value is posted, so observers see the result only after all
        // tables have been rewritten. The code and third field are always 200 and null.
        onSyncReady.postValue(
            NetworkResponseInfo(
                saveFieldEducationUseCase.saveFieldEducation(data),
                200,
                null
            ))
    }

    private suspend fun loadFieldEducationFromApi(
        token: String,
        url: String
    ): NetworkResponse<List<FieldEducationDataResponse>, String> {
        return repoFieldEducation.loadFieldEducations(token, url)
    }

}
