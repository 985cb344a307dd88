/*
 * Requests employees for one user from the receive API, with the GUID string wrapped in a
 * UserGuidBody.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class EmployeesRemoteSource(private val api: SyncReceiveDataApi) {
    /**
     * Token and URL are forwarded unchanged, and the API result is returned as is.
     */
    suspend fun getEmployees(
        token: String,
        userGuid: String,
        url: String
    ) = api.getEmployees(
        token = token,
        userGuid = UserGuidBody(userGuid),
        url = url
    )
}
