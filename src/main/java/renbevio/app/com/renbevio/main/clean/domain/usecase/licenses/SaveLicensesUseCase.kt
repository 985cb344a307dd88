/*
 * Fetches licence records for a list of client ids from a remote repository and replaces the local
 * licence table with them. The save step clears the table first. It then inserts each response
 * mapped one-to-one into an entity.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.licenses

import renbevio.app.com.renbevio.main.clean.data.local.entity.LicensesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LicensesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.LicensesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.LicensesRepository

class SaveLicensesUseCase(private val repoRemoteLicenses: LicensesRemoteRepository,
                            private val repoLocalLicenses: LicensesRepository) {

    suspend fun loadLicensesFromApi(token: String, userGuid: String, clientIds: List<String>, url: String): NetworkResponse<List<LicensesResponse>, String> {
        return repoRemoteLicenses.getLicenses(token, userGuid, clientIds, url)
    }

    /**
     * An empty data list leaves the table empty. True is returned on every path that does not
     * throw.
     */
    fun saveLicenses(data: List<LicensesResponse>): Boolean {
        repoLocalLicenses.clearTable()
        repoLocalLicenses.insertResponseList(data.map { mapToLicensesDB(it) })
        return true
    }

    /**
     * Fields are passed by position, so their order must match the entity constructor's parameter
     * order.
     */
    private fun mapToLicensesDB(licensesResponse: LicensesResponse): LicensesEntity {
        return LicensesEntity(
            licensesResponse.id,
            licensesResponse.extId,
            licensesResponse.clientExtId,
            licensesResponse.salePointExtId,
            licensesResponse.descript,
            licensesResponse.validFrom,
            licensesResponse.validTill
        )
    }
}
