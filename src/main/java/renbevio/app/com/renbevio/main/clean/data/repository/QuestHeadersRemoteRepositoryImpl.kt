/*
 * Requests quest headers through the remote source using only a token and url, and returns the
 * source's NetworkResponse as is. Nothing is cached here, so each call reaches the source again.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestHeadersRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRemoteRepository

class QuestHeadersRemoteRepositoryImpl (
    private val dataRemoteSource : QuestHeadersRemoteSource
) : QuestHeadersRemoteRepository {
    override suspend fun getQuestHeaders(
        token: String,
        url: String
    ): NetworkResponse<List<QuestHeadersResponse>, String> {
        return dataRemoteSource.getQuestHeaders(token,url)
    }

}
