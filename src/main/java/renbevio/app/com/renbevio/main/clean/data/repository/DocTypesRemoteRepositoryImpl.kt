/*
 * Fetches document types from the remote source, passing the token, user GUID and URL through
 * unchanged. The NetworkResponse comes back as is: a list of DocTypesResponse, with String as its
 * second type parameter.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.DocTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.DocTypesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DocTypesRemoteRepository

class DocTypesRemoteRepositoryImpl(
    private val dataRemoteSource: DocTypesRemoteSource
) : DocTypesRemoteRepository {
    override suspend fun getDocTypes(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<DocTypesResponse>, String> {
        // No mapping, caching or error handling is added here, so callers see exactly what the
        // remote source produced.
        return dataRemoteSource.getDocTypes(token, userGuid, url)
    }
}
