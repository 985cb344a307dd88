/*
 * Requests quest categories by passing the token and url to the remote source and returning its
 * NetworkResponse unchanged. The call suspends, so it must be made from a coroutine.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.QuestCategoriesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRemoteRepository

class QuestCategoriesRemoteRepositoryImpl (
    private val dataRemoteSource : QuestCategoriesRemoteSource
) : QuestCategoriesRemoteRepository {
    override suspend fun getQuestCategories(
        token: String,
        url: String
    ): NetworkResponse<List<QuestCategoriesResponse>, String> {
        return dataRemoteSource.getQuestCategories(token,url)
    }

}
