/*
 * Suspend contract that fetches quest headers from a url with a token, answering with a
 * NetworkResponse over a QuestHeadersResponse list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface QuestHeadersRemoteRepository {

    suspend fun getQuestHeaders(
        token: String,
        url: String
    ): NetworkResponse<List<QuestHeadersResponse>, String>

}
