/*
 * Fetches planograms for a set of points from the sync receive API.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PlanogramsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.PointIdsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class PlanogramsRemoteSource(
    private val api: SyncReceiveDataApi
) {

    /**
     * The pointsIds are wrapped in PointIdsBody. No user id is sent with this request, only the
     * token, the body and the url.
     */
    suspend fun getPlanograms(
        token: String,
        pointsIds: List<String>,
        url: String
    ): NetworkResponse<List<PlanogramsResponse>, String> =
        api.getPlanograms(token, PointIdsBody(pointsIds), url)
}
