/*
 * Fetches a work report over the network and publishes it with a computed status. It also streams
 * the ids of points of sale that are not yet synced, marks points in batches and checks for stored
 * planograms. syncReportStatus must be called before workReportResult gets a value, and
 * observableOtherNotSyncPoints must be called before otherNotSyncPoints emits. Results are posted
 * from background coroutines, so observers receive them on the main thread.
 */
package renbevio.app.com.renbevio.main.activities.load

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.R
import renbevio.app.com.renbevio.main.businessLayer.json_objects.WorkReportResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.clean.domain.usecase.reportstatus.SyncReportStatusUseCase
import renbevio.app.com.renbevio.main.services.RenbevioContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

open class LoadViewModelClean(
    private val syncReportStatusUseCase: SyncReportStatusUseCase,
    private val repoLocalPointsOfSale: PointsOfSaleRepository,
    private val repoLocalPlanograms: PlanogramsRepository,
) : ViewModel() {

    var workReportResult = MutableLiveData<WorkReportResponse>()

    private val _otherNotSyncPoints = MutableLiveData<List<String>>()
    val otherNotSyncPoints: LiveData<List<String>> = _otherNotSyncPoints

    fun syncReportStatus(authToken: String, url: String, startDay: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = syncReportStatusUseCase.syncReportStatus(authToken, url)) {
                is NetworkResponse.Success -> {
                    val response = result.body
                    // Status 1 applies only when startDay is true and both plans and facts are
                    // null or empty. For example, startDay=true with empty plans and null facts
                    // gives 1, while any non-empty list or startDay=false gives 2.
                    if(startDay && ((response.plans.isNullOrEmpty()) && (response.facts.isNullOrEmpty()))){
                        response.status = 1
                    }else {
                        response.status = 2
                    }
                    workReportResult.postValue(response)
                }

                else -> {
                    // Any non-success result posts a new WorkReportResponse built from 1 and the
                    // error_download string, read through the RenbevioContext singleton.
                    workReportResult.postValue(
                        WorkReportResponse(
                            1,
                            RenbevioContext.getInstance().context.getString(R.string.error_download)
                        )
                    )
                }
            }
        }
    }

    fun observableOtherNotSyncPoints() {
        viewModelScope.launch {
            repoLocalPointsOfSale
                .getNotSyncPointsInLimit(1000).collect{
                    // Each flow emission replaces the LiveData value. Collection lasts until
                    // viewModelScope is cancelled, and a second call starts another collector.
                    _otherNotSyncPoints.postValue(it)
                }
        }
    }

    fun markSyncWithoutRouteByExtIds(pointExtIds: List<String>) {
            // update in batches to bound the number of ids per query
            pointExtIds
                .chunked(998)
                .forEach {
                    repoLocalPointsOfSale.
                    updateSyncWithoutRouteByValueAndExtIds(1,it)
                }
    }

    fun hasPlanograms(): Boolean{
        return repoLocalPlanograms.hasPlanograms()
    }
}
