/*
 * Suspending fetch of web roles for a userGuid, authorised by token against url, returning the
 * list or a String-typed error inside NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.WebRolesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface WebRolesRemoteRepository {
    suspend fun getWebRoles(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<WebRolesResponse>, String>
}
