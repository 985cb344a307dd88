/*
 * Requests EmployeeTTs for one user from the receive API, with the GUID string wrapped in a
 * UserGuidBody.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class EmployeeTTsRemoteSource(private val api: SyncReceiveDataApi) {
    /**
     * Token and URL pass through, and the return type is inferred from the API call.
     */
    suspend fun getEmployeeTTs(
        token: String,
        userGuid: String,
        url: String
    ) = api.getEmployeeTTs(
        token = token,
        userGuid = UserGuidBody(userGuid),
        url = url
    )
}
