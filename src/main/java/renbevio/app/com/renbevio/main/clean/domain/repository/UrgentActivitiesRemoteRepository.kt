/*
 * Contract for urgent activities: one call downloads them, and two post calls send result bodies
 * and status updates.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.UrgentActivitiesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.UrgUpdateStatusesPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.UrgentResultsPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface UrgentActivitiesRemoteRepository {

    suspend fun getUrgentActivities(
        token: String,
        url: String):
            NetworkResponse<List<UrgentActivitiesResponse>, String>

    /**
     * Takes tokenUser rather than token. The success type of the NetworkResponse is Void, so no
     * payload is returned.
     */
    suspend fun urgSendResultsRequest(
        tokenUser: String,
        data: List<UrgentResultsPostBody>,
        url: String
    ): NetworkResponse<Void, String>


    /**
     * Same shape as the results call, but sends UrgUpdateStatusesPostBody items.
     */
    suspend fun urgUpdateStatusesRequest(tokenUser: String,
                            data: List<UrgUpdateStatusesPostBody>,
                            url: String): NetworkResponse<Void, String>

}
