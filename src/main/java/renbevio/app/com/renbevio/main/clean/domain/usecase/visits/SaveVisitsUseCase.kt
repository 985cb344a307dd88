/*
 * Downloads visits from the API and rebuilds the local visit store from them. saveVisits first
 * deletes non-draft visits up to a cutoff taken from yesterday, so old rows go even when the
 * response is empty. It then maps each response to an entity and inserts the list. Last, it calls
 * setTTVisitedByServer for each visit whose type ids include neither the order type nor the
 * payment type configured in LocalSettings. For pharma store employees it also records in
 * SharedStorage whether Visits.getCountTodayVisitsByPointId() is above zero.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.visits

import renbevio.app.com.renbevio.main.businessLayer.Q
import renbevio.app.com.renbevio.main.businessLayer.json_objects.Visits
import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.GetVisitsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitsRepository
import renbevio.app.com.renbevio.main.services.RenbevioContext
import renbevio.app.com.renbevio.main.services.LocalSettings
import renbevio.app.com.renbevio.main.utils.SharedStorage
import org.json.JSONArray
import ua.at.tsvetkov.util.logger.Log
import java.util.Calendar

class SaveVisitsUseCase(
    private val repoRemoteVisits: VisitsRemoteRepository,
    private val repoLocalVisits: VisitsRepository
) {

    suspend fun getVisitsFromApi(
        token: String,
        visitsBody: GetVisitsBody,
        url: String
    ): NetworkResponse<List<VisitsResponse>, String> = repoRemoteVisits.getVisits(token, visitsBody, url)

    suspend fun saveVisits(visitsList: List<VisitsResponse>): Boolean {
        clearOldVisitsBeforeSave()

        if (visitsList.isEmpty()) {
            return true
        }
        val list = visitsList.map { mapToVisitsDB(it) }
        repoLocalVisits.insertResponseList(list)
        // Marking runs after the insert on the same mapped entities, so setTTVisitedByServer
        // receives exactly the records just stored.
        insertDoneVisits(list)
        Log.d("save Visits ok")
        return true
    }

    private fun insertDoneVisits(listVisits: List<VisitsEntity>) {
        val employeePharma = LocalSettings.isUserStoreEmployeePharma()
        // Only pharma store employees get the visits_created flag written; for other users it is
        // left as it was.
        if(employeePharma) {
            SharedStorage.setBoolean(
                RenbevioContext.getInstance().context,
                "visits_created",
                Visits.getCountTodayVisitsByPointId() > 0
            )
        }

        var isNeedMark: Boolean

        val orderType = LocalSettings.getTypeOfVisitForOrder()
        val typePayment = LocalSettings.getTypeOfVisitForPayment()

        for (record in listVisits) {
            // Each record starts as markable, and one matching type id is enough to clear it.
            // Example: visitTypeIds "[3,7]" with the order type setting "7" gives isNeedMark
            // false, while "[]" or null ids leave it true.
            isNeedMark = true

            val visitTypeIds = getVisitTypesFromString(record.visitTypeIds)

            // visits of the order or payment type are not marked as visited by the server
            for (visitTypeId in visitTypeIds) {
                if (visitTypeId.toString() == orderType || visitTypeId.toString() == typePayment) {
                    isNeedMark = false
                }
            }

            if (isNeedMark) {
                repoLocalVisits.setTTVisitedByServer(record)
            }
        }

        Log.d("clear old Visits ok")
    }

    private fun getVisitTypesFromString(masIds: String?): ArrayList<Int> {
        val result: ArrayList<Int> = ArrayList()

        if (masIds.isNullOrEmpty()) {
            return result
        }

        // A malformed string or a non-integer element stops parsing, but ids read before the
        // failure are kept. For example, "[1,\"x\",2]" yields [1], so such a visit may still be
        // marked.
        try {
            val jsonArray = JSONArray(masIds)

            val len = jsonArray.length()
            for (i in 0 until len) {
                result.add(jsonArray.get(i).toString().toInt())
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        return result
    }

    private suspend fun clearOldVisitsBeforeSave() {
        // The cutoff is one day before now, turned into the value Q.getSqlDayEnd returns for that
        // date and then passed to the repository.
        val calendar = Calendar.getInstance()
        calendar.add(Calendar.DATE, -1)

        val date = calendar.time

        val dateEnd = Q.getSqlDayEnd(date)

        repoLocalVisits.clearOldVisitsWithoutDrafts(dateEnd)

        Log.d("clear old Visits ok")
    }

    /**
     * Fields are passed to the entity constructor by position, so argument order must follow its
     * parameter order. Missing battery levels become 0.0, and missing visitTypeIds become "[]",
     * which getVisitTypesFromString reads as an empty list.
     */
    private fun mapToVisitsDB(visitResponse: VisitsResponse): VisitsEntity {
        return VisitsEntity(
            visitResponse.id,
            visitResponse.ttExtID,
            visitResponse.employeeExtID,
            visitResponse.begDate,
            visitResponse.endDate,
            visitResponse.visitEndReasonID,
            visitResponse.visitTypeMS,
            visitResponse.uploadDate,
            visitResponse.sessionID,
            visitResponse.gpsMatched,
            visitResponse.startLatitude,
            visitResponse.startLongitude,
            visitResponse.endLatitude,
            visitResponse.timeInRoad,
            visitResponse.endLongitude,
            0,
            visitResponse.startBatteryLevel ?: 0.0, //todo уточнить Double
            visitResponse.endBatteryLevel ?: 0.0, //todo уточнить Double
            0,
            0,
            1,
            visitResponse.visitTypeIds?.toString() ?: "[]",
            visitResponse.enabledInternetOnGpsStep,
            visitResponse.enabledInternetOnEndGpsVisit,
            visitResponse.speedInternetOnGpsStep,
            visitResponse.speedInternetOnEndGpsVisit,
            0,
            null
        )
    }
}
