/*
 * Passes each request for remnant documents straight to the remote source and returns its
 * NetworkResponse unchanged. It adds no mapping, caching or error handling, so the success and
 * error cases are exactly the ones the source produces.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.RemnantDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.RemnantDocumentsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.RemnantDocumentsRemoteRepository

class RemnantDocumentsRemoteRepositoryImpl(
    private val dataRemoteSource: RemnantDocumentsRemoteSource
) : RemnantDocumentsRemoteRepository {

    override suspend fun getRemnantDocuments(
        token: String,
        userGuid: String,
        salePointsIds: List<String>,
        syncByPoints: Boolean,
        url: String
    ): NetworkResponse<List<RemnantDocumentsResponse>, String> {

        // Arguments keep their order; only the source interprets salePointsIds and syncByPoints.
        return dataRemoteSource.getRemnantDocuments(token, userGuid, salePointsIds,syncByPoints, url)

    }
}
