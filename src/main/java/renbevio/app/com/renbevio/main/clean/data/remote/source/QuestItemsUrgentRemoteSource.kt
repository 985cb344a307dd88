/*
 * Requests urgent questions through SyncReceiveDataApi using an UrgQuestionsGetBody the caller has
 * already built.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.UrgQuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UrgQuestionsGetBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class QuestItemsUrgentRemoteSource(private val api:SyncReceiveDataApi) {

    /**
     * Nothing is added to or checked in the body; it, the token and the url go to the api as
     * given, and its NetworkResponse comes back unchanged.
     */
    suspend fun getUrgentQuestions(token: String, urgQuestionsGetBody: UrgQuestionsGetBody, url: String): NetworkResponse<List<UrgQuestItemsResponse>, String> {
        return api.getUrgentQuestions(token = token,
            urgQuestionsGetBody = urgQuestionsGetBody,
            url = url)
    }
}
