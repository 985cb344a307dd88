/*
 * Forwards quest answer comment requests to the remote source and returns its NetworkResponse
 * untouched. The class keeps no state and adds no retry or error mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestAnswerCommentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestAnswerCommentsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestAnswerCommentsRemoteRepository

class QuestAnswerCommentsRemoteRepositoryImpl (
    private val dataRemoteSource : QuestAnswerCommentsRemoteSource
) : QuestAnswerCommentsRemoteRepository {
    /**
     * token, userGuid and url are all Strings, so the compiler does not check their order in the
     * source call.
     */
    override suspend fun getQuestAnswerComments(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<QuestAnswerCommentsResponse>, String> {
        return dataRemoteSource.getQuestAnswerComments(token,userGuid,url)
    }

}
