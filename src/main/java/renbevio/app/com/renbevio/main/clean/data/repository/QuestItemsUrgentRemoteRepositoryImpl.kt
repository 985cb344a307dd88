/*
 * Forwards urgent quest item requests to the remote source and returns its NetworkResponse as is.
 * The request filters travel inside an UrgQuestionsGetBody rather than as separate arguments.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.UrgQuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UrgQuestionsGetBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestItemsUrgentRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsUrgentRemoteRepository

class QuestItemsUrgentRemoteRepositoryImpl(
        private val dataRemoteSource: QuestItemsUrgentRemoteSource) : QuestItemsUrgentRemoteRepository {

    /**
     * Calls the source's differently named getUrgentQuestions, passing the same arguments in the
     * same order.
     */
    override  suspend fun getQuestItemsUrgent(token: String, urgQuestionsGetBody: UrgQuestionsGetBody, url: String): NetworkResponse<List<UrgQuestItemsResponse>, String> =
        dataRemoteSource.getUrgentQuestions(token, urgQuestionsGetBody, url)

}
