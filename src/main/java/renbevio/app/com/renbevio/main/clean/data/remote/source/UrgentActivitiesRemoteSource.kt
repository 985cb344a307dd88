/*
 * Reads and writes urgent activity data: fetching goes through SyncReceiveDataApi, while status
 * updates and results are posted through SendDataApi, so the class needs both clients.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SendDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.UrgUpdateStatusesPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.UrgentResultsPostBody

class UrgentActivitiesRemoteSource(
    private val api: SyncReceiveDataApi,
    private val apiSend: SendDataApi
) {
    suspend fun getUrgentActivities(token: String, url: String) =
        api.getUrgentActivities(token, url)


    /**
     * Posts the whole list of status updates in one call, forwarding it unchanged with the user
     * token.
     */
    suspend fun urgUpdateStatusesRequest(tokenUser: String, data: List<UrgUpdateStatusesPostBody>, url: String) =
        apiSend.urgUpdateStatusesRequest(tokenUser, data, url)

    /**
     * Posts urgent activity results as a single list request through SendDataApi.
     */
    suspend fun urgSendResultsRequest(tokenUser: String, data: List<UrgentResultsPostBody>, url: String) =
        apiSend.urgSendResultsRequest(tokenUser, data, url)
}
