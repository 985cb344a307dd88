/*
 * Requests point attributes for the user group through the sync receive API, keyed by a
 * translation value.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointAttributesForUserResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.AttributesForUserGroupBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class PointAttributesForUserRemoteSource(
    private val api: SyncReceiveDataApi
) {
    /**
     * Only translation goes into AttributesForUserGroupBody and no userGuid is sent. By contrast,
     * PointsAttributesRemoteSource puts both into its body.
     */
    suspend fun getPointAttributesForUser(
        token: String,
        translation: String,
        url: String
    ): NetworkResponse<List<PointAttributesForUserResponse>, String> =
        api.getPointAttributesForUser(
            token,
            AttributesForUserGroupBody(translation),
            url
        )
}
