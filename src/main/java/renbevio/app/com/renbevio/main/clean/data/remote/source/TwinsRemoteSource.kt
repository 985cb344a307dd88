/*
 * Loads twins through SyncReceiveDataApi either for a whole user, via a UserGuidBody, or for
 * selected points, via a TTIdsBody of point IDs.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.model.TTIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody

class TwinsRemoteSource(
    private val api: SyncReceiveDataApi
) {
    suspend fun getTwinsAll(token: String, userGuid: String, url: String)
            = api.getTwins(token, UserGuidBody(userGuid), url)

    /**
     * Sends only point IDs and no user GUID, and uses the separate getTwinsByPoints call rather
     * than getTwins.
     */
    suspend fun getTwinsByPoints(token: String, pointsIds: List<String>, url: String)
            = api.getTwinsByPoints(token, TTIdsBody(pointsIds), url)
}
