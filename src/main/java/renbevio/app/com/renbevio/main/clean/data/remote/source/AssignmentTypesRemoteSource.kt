/*
 * Forwards an assignment-types request to the receive API, wrapping the user GUID string in a
 * UserGuidBody.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class AssignmentTypesRemoteSource(private val api: SyncReceiveDataApi) {
    /**
     * Token and URL pass through untouched, and the return type is inferred from the API call.
     */
    suspend fun getAssignmentTypes(
        token: String,
        userGuid: String,
        url: String
    ) = api.getAssignmentTypes(
        token = token,
        userGuid = UserGuidBody(userGuid),
        url = url
    )
}
