/*
 * Loads quest answer comments for a user by wrapping the user guid in a UserGuidBody and passing
 * it, with token and url, to SyncReceiveDataApi.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestAnswerCommentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UserGuidBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class QuestAnswerCommentsRemoteSource(private val api:SyncReceiveDataApi) {

    /**
     * The wrapped guid is passed to the api's userGuid parameter; the result is returned
     * untouched.
     */
    suspend fun getQuestAnswerComments(token: String, userGuid: String, url: String): NetworkResponse<List<QuestAnswerCommentsResponse>, String> {
        return api.getQuestAnswerComments(token = token,
            userGuid = UserGuidBody(userGuid = userGuid),
            url = url)
    }
}
