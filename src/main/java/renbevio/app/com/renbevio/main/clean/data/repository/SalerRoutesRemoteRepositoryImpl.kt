/*
 * Passes the token, user GUID and URL unchanged to SalerRoutesRemoteSource and returns its
 * NetworkResponse as it is, typed with a list of SalerRoutesResponse and a String, without
 * inspecting or mapping it.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalerRoutesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.SalerRoutesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesRemoteRepository

class SalerRoutesRemoteRepositoryImpl(
    private val dataSource: SalerRoutesRemoteSource
) : SalerRoutesRemoteRepository {
    override suspend fun getSalerRoutes(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<SalerRoutesResponse>, String> {
        return dataSource.getSalerRoutes(token, userGuid, url)
    }
}
