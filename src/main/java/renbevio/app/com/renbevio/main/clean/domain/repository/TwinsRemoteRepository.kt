/*
 * Contract for fetching twins, either for a whole user via getTwinsAll or for specific point ids
 * via getTwinsByPoints.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface TwinsRemoteRepository {

    suspend fun getTwinsAll(
        token: String,
        userGuid: String,
        url: String):
            NetworkResponse<List<TwinsResponse>, String>

    /**
     * Takes no user GUID, only the token, point ids and url.
     */
    suspend fun getTwinsByPoints(
        token: String,
        pointsIds: List<String>,
        url: String):
            NetworkResponse<List<TwinsResponse>, String>
}
