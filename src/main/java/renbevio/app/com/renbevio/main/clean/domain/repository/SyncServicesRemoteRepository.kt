/*
 * Contract for fetching sync services with a token and url, suspending until a NetworkResponse
 * over SyncServicesResponse items returns.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SyncServicesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SyncServicesRemoteRepository {

    suspend fun getSyncServices(
        token: String,
        url: String):
            NetworkResponse<List<SyncServicesResponse>, String>
}
