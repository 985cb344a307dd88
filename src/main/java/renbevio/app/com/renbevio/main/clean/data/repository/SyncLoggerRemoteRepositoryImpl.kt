/*
 * Sends collected sync log records to the server by handing the token and request bodies straight
 * to the remote source, with no local state or transformation.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity.SyncLoggerPostBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.SyncLoggerRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncLoggerRemoteRepository

class SyncLoggerRemoteRepositoryImpl(
    private val remoteSource: SyncLoggerRemoteSource
) : SyncLoggerRemoteRepository {
    /**
     * The result, success or error, comes back unchanged.
     */
    override suspend fun sendSyncLogsRequest(token: String?, items: List<SyncLoggerPostBody>): NetworkResponse<Void, String> =
        remoteSource.sendSyncLogs(token, items)
}
