/*
 * Forwards a user's return-documents request, with the chosen sale point IDs and the
 * sync-by-points flag, to the remote source. It returns the source's list or String error
 * untouched and follows the same shape as the remnant-documents remote repository.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ReturnDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.ReturnDocumentsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnDocumentsRemoteRepository

class ReturnDocumentsRemoteRepositoryImpl(
    private val dataRemoteSource: ReturnDocumentsRemoteSource
) : ReturnDocumentsRemoteRepository {

    override suspend fun getReturnDocuments(
        token: String,
        userGuid: String,
        salePointsIds: List<String>,
        syncByPoints: Boolean,
        url: String
    ): NetworkResponse<List<ReturnDocumentsResponse>, String> {

        return dataRemoteSource.getReturnDocuments(token, userGuid, salePointsIds,syncByPoints, url)

    }
}
