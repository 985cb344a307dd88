/*
 * Forwards a sales documents request to SalesDocumentsRemoteSource, passing the token, user GUID,
 * twinIds, the syncByPoints flag and the URL unchanged and in the same order, and returns its
 * NetworkResponse without inspecting or mapping it.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalesDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.SalesDocumentsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumentsRemoteRepository

class SalesDocumentsRemoteRepositoryImpl(
    private val dataRemoteSource: SalesDocumentsRemoteSource
) : SalesDocumentsRemoteRepository {
    override suspend fun getSalesDocuments(
        token: String,
        userGuid: String,
        twinIds: List<String>,
        syncByPoints: Boolean,
        url: String
    ): NetworkResponse<List<SalesDocumentsResponse>, String> {
        return dataRemoteSource.getSalesDocuments(token, userGuid, twinIds, syncByPoints, url)
    }
}
