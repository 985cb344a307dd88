/*
 * Fetches visit types from the remote repository and stores them locally, mapping each response to
 * a VisitTypesEntity; callers fetch with getVisitTypesFromApi and then pass the list to
 * saveVisitTypes, which can wipe the table first so the new list replaces the old rows.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.visitTypes

import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitTypesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveVisitTypesUseCase(
    private val repoRemoteVisitTypes: VisitTypesRemoteRepository,
    private val repoLocalVisitTypes: VisitTypesRepository
){
    suspend fun saveVisitTypes(visitTypesList: List<VisitTypesResponse>, clearTables: Boolean): Boolean {
        // The clear runs even when the list is empty, so clearing with an empty list leaves the
        // table empty.
        if (clearTables) {
            clearDataBeforeSave()
        }

        if (visitTypesList.isNotEmpty()) {
            val visitTypesEntities: List<VisitTypesEntity> = visitTypesList.map {
                mapToVisitTypesDB(it)
            }

            // All entities go in one call; for example, 3 responses give 3 entities carrying the
            // same id, name and displayOnMC.
            repoLocalVisitTypes.insertResponseList(visitTypesEntities)
            Log.d("save VisitTypesList ok")
        }
        // Every path that returns gives true; a failure in clear or insert surfaces as an
        // exception.
        return true
    }

    suspend fun getVisitTypesFromApi(token: String, url: String): NetworkResponse<List<VisitTypesResponse>, String> {
        return repoRemoteVisitTypes.getVisitTypes(token, url)
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalVisitTypes.clearTable()
    }

    private fun mapToVisitTypesDB(visitTypesResponse: VisitTypesResponse) : VisitTypesEntity{
        return VisitTypesEntity(
            id = visitTypesResponse.id,
            name = visitTypesResponse.name,
            displayOnMC = visitTypesResponse.displayOnMC
        )
    }

}
