/*
 * Suspend contract that fetches remnant documents for a userGuid and a list of sale point ids. The
 * syncByPoints flag travels with them. It returns a NetworkResponse over a
 * RemnantDocumentsResponse list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemnantDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface RemnantDocumentsRemoteRepository {

    suspend fun getRemnantDocuments(
        token: String,
        userGuid: String,
        salePointsIds: List<String>,
        syncByPoints: Boolean,
        url: String
    ): NetworkResponse<List<RemnantDocumentsResponse>, String>

}
