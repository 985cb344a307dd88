/*
 * Syncs the timesheet by fetching on the IO dispatcher in the caller's scope and handing the
 * response to loadData, inherited from BaseSyncUseCase. This class supplies onSuccess, which saves
 * the days and posts the result.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.employeestimesheet

import androidx.lifecycle.MutableLiveData
import renbevio.app.com.renbevio.main.clean.data.remote.dto.NetworkResponseInfo
import renbevio.app.com.renbevio.main.clean.domain.usecase.BaseSyncUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class SyncEmployeesTimesheetUseCase(
    private val saveEmployeesTimesheetUseCase: SaveEmployeesTimesheetUseCase,
) : BaseSyncUseCase<List<String>>() {
    override suspend fun onSuccess(
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
        data: List<String>
    ) {
        // Saving replaces the whole table, so each successful sync drops the days stored earlier.
        val isSuccess = saveEmployeesTimesheetUseCase.saveEmployeesTimesheet(data)
        // Success is reported with code 200 and no message, the same as in SyncEmployeesUseCase.
        onSyncReady.postValue(NetworkResponseInfo(isSuccess, 200, null))
    }

    fun syncEmployeesTimesheet(
        authToken: String,
        url: String,
        viewModelScope: CoroutineScope,
        onSyncReady: MutableLiveData<NetworkResponseInfo>,
    ) {

        viewModelScope.launch(Dispatchers.IO) {

            val response = saveEmployeesTimesheetUseCase.loadEmployeesTimesheetFromApi(authToken, url)
            loadData(viewModelScope, response, onSyncReady)

        }

    }
}
