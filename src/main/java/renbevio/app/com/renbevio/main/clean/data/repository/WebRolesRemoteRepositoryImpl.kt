/*
 * Forwards the web roles request for one user GUID to the remote source and returns its
 * NetworkResponse unchanged, so success values and String errors reach the caller as the source
 * produced them.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.WebRolesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.WebRolesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.WebRolesRemoteRepository

class WebRolesRemoteRepositoryImpl(
    private val dataRemoteSource: WebRolesRemoteSource,
) : WebRolesRemoteRepository {

    override suspend fun getWebRoles(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<WebRolesResponse>, String> {
        return dataRemoteSource.getWebRoles(token, userGuid, url)

    }
}
