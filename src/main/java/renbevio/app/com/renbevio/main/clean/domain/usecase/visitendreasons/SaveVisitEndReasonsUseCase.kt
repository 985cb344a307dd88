/*
 * Fetches visit end reasons from the remote repository and stores them locally as entities that
 * hold only an id and a name. A caller first gets the list through getVisitEndReasonsFromApi and
 * then passes a successful body to saveVisitEndReasons. The two steps share no state, so the
 * caller decides their order.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.visitendreasons

import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitEndReasonsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitEndReasonsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitEndReasonsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitEndReasonsRepository
import ua.at.tsvetkov.util.logger.Log

class SaveVisitEndReasonsUseCase(
    private val repoRemoteVisitEndReasons: VisitEndReasonsRemoteRepository,
    private val repoLocalVisitEndReasons: VisitEndReasonsRepository
) {

    suspend fun getVisitEndReasonsFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<VisitEndReasonsResponse>, String> =
        repoRemoteVisitEndReasons.getVisitEndReasons(token, userGuid, url)

    suspend fun saveVisitEndReasons(
        list: List<VisitEndReasonsResponse>,
        clearTables: Boolean
    ): Boolean {
        // Clearing runs before the empty check, so a call with an empty list and clearTables true
        // still wipes the table and leaves it empty.
        if (clearTables) {
            clearDataBeforeSave()
        }
        if (list.isEmpty()) {
            return true
        }
        // Each response is converted with mapToVisitEndReasonsDB, and the whole list goes to the
        // local repository in a single insert call.
        repoLocalVisitEndReasons.insertResponseList(list.map { visitEndReasonsResponse ->
            mapToVisitEndReasonsDB(visitEndReasonsResponse)
        })
        Log.d("save VisitEndReasons ok")
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalVisitEndReasons.clearTable()
    }

    private fun mapToVisitEndReasonsDB(visitEndReasonsResponse: VisitEndReasonsResponse): VisitEndReasonsEntity{
        return VisitEndReasonsEntity(
            id = visitEndReasonsResponse.id,
            name = visitEndReasonsResponse.name
        )
    }
}
