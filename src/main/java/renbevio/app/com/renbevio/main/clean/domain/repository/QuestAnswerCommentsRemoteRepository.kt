/*
 * Suspend contract that fetches answer comments for one userGuid from a url using a token. It
 * returns a NetworkResponse over a QuestAnswerCommentsResponse list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestAnswerCommentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface QuestAnswerCommentsRemoteRepository {

    suspend fun getQuestAnswerComments(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<QuestAnswerCommentsResponse>, String>

}
