/*
 * Posts a batch of sync log entries, sending a null token as an empty string. A 2xx reply with no
 * body comes back as SuccessEmptyResult.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SendDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.SyncLoggerPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class SyncLoggerRemoteSource(
    private val api: SendDataApi
) {
    suspend fun sendSyncLogs(token: String?, items: List<SyncLoggerPostBody>): NetworkResponse<Void, String> =
        api.sendSyncLogsRequest(token.orEmpty(), items)
}
