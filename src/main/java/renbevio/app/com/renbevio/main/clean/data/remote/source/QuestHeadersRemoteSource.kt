/*
 * Fetches quest headers by passing the token and endpoint url straight to SyncReceiveDataApi, with
 * no request body built here, and returns its NetworkResponse unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class QuestHeadersRemoteSource(private val api:SyncReceiveDataApi){

    suspend fun getQuestHeaders(token: String, url: String): NetworkResponse<List<QuestHeadersResponse>, String> {
        return api.getQuestHeaders(token = token,
            url = url)
    }
}
