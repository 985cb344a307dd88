/*
 * Fetches document attributes for one user through the receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class DocumentAttributesRemoteSource(private val api: SyncReceiveDataApi) {
    /**
     * The GUID string is wrapped in a UserGuidBody and passed as userGuidBody, and the token and
     * URL are forwarded unchanged.
     */
    suspend fun getDocumentAttributes(
        token: String,
        userGuid: String,
        url: String
    ) = api.getDocumentAttributes(
        token = token,
        userGuidBody = UserGuidBody(userGuid),
        url = url
    )
}
