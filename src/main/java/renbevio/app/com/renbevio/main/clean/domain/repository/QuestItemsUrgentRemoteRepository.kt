/*
 * Suspend contract that sends an UrgQuestionsGetBody with a token to the given url. It answers
 * with a NetworkResponse over an UrgQuestItemsResponse list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.UrgQuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UrgQuestionsGetBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface QuestItemsUrgentRemoteRepository {

    suspend fun getQuestItemsUrgent(
        token: String,
        urgQuestionsGetBody: UrgQuestionsGetBody,
        url: String
    ): NetworkResponse<List<UrgQuestItemsResponse>, String>

}
