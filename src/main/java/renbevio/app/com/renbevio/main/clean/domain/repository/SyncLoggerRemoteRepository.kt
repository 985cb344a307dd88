/*
 * Posts sync log entries to the server, with a token that may be null.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.SyncLoggerPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SyncLoggerRemoteRepository {
    /**
     * The NetworkResponse is typed with Void, so it carries no parsed body.
     */
    suspend fun sendSyncLogsRequest(token: String?, items: List<SyncLoggerPostBody>): NetworkResponse<Void, String>
}
