/*
 * Fetches document attributes over the network by forwarding the token, user GUID and URL to the
 * remote source. It returns that source's NetworkResponse untouched, with a list of
 * DocumentAttributesResponse and String as the second type parameter.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.DocumentAttributesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.DocumentAttributesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DocumentAttributesRemoteRepository

class DocumentAttributesRemoteRepositoryImpl(
    private val dataRemoteSource: DocumentAttributesRemoteSource
) : DocumentAttributesRemoteRepository {
    override suspend fun getDocumentAttributes(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<DocumentAttributesResponse>, String> {
        // The result is not converted, so changes to the response shape must be made in the remote
        // source or its callers.
        return dataRemoteSource.getDocumentAttributes(token, userGuid, url)
    }
}
