/*
 * Remote repository that fetches last order and visit data for a user's sale points by delegating
 * to LastOrderAndVisitsRemoteSource. Results come back wrapped in NetworkResponse, with a String
 * on the error side, and are not unwrapped here.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastOrderAndVisitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.LastOrderAndVisitsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.LastOrderAndVisitsRemoteRepository

class LastOrderAndVisitsRemoteRepositoryImpl(
    private val dataRemoteSource: LastOrderAndVisitsRemoteSource
) :
    LastOrderAndVisitsRemoteRepository {
    /**
     * Parameters keep the same order as the source call: token, userGuid, salePointsIds, url.
     */
    override suspend fun getLastOrderAndVisits(
        token: String,
        userGuid: String,
        salePointsIds: List<String>,
        url: String
    ): NetworkResponse<List<LastOrderAndVisitsResponse>, String> {
        return dataRemoteSource.getLastOrderAndVisits(token, userGuid, salePointsIds, url)
    }
}
