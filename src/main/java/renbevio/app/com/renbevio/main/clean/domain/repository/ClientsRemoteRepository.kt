/*
 * Contract for fetching client records for a given list of client ids. It authorises with a token
 * against a URL and returns a NetworkResponse of client DTOs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ClientsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ClientsRemoteRepository {
    suspend fun getClientsByIds(
        token: String,
        clientsIdList: List<String>,
        url: String
    ): NetworkResponse<List<ClientsResponse>, String>
}
