/*
 * Fetches last-order and last-visit dates for a set of sale points from a remote repository and
 * replaces the local table with them. Callers fetch first, then pass the response list to the save
 * method. The save method clears the table before inserting the mapped rows.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.lastorderandvisit

import renbevio.app.com.renbevio.main.clean.data.local.entity.LastOrderAndVisitsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastOrderAndVisitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.LastOrderAndVisitsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LastOrderAndVisitsRepository

class SaveLastOrderAndVisitsUseCase(private val repoRemoteLastOrderAndVisits: LastOrderAndVisitsRemoteRepository,
                                    private val repoLocalLastOrderAndVisits: LastOrderAndVisitsRepository) {

    suspend fun loadLastOrderAndVisitsFromApi(token: String, userGuid: String, salePointsIds: List<String>, url: String): NetworkResponse<List<LastOrderAndVisitsResponse>, String> {
        return repoRemoteLastOrderAndVisits.getLastOrderAndVisits(token, userGuid, salePointsIds, url)
    }

    /**
     * Replaces rather than merges: afterwards the table holds only rows built from data, so an
     * empty list leaves it empty. The result is true whenever no exception escapes.
     */
    fun saveLastOrderAndVisits(data: List<LastOrderAndVisitsResponse>): Boolean {
        repoLocalLastOrderAndVisits.clearTable()
        repoLocalLastOrderAndVisits.insertResponseList(data.map { mapToLastOrderAndVisitsDB(it) })
        return true
    }

    private fun mapToLastOrderAndVisitsDB(lastOrderAndVisitsResponse: LastOrderAndVisitsResponse): LastOrderAndVisitsEntity {
        return LastOrderAndVisitsEntity(
            lastOrderAndVisitsResponse.extId,
            lastOrderAndVisitsResponse.lastOrderDate,
            lastOrderAndVisitsResponse.lastVisitDate
        )
    }
}
