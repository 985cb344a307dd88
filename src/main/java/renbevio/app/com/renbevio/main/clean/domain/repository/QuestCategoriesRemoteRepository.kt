/*
 * Suspend contract that fetches quest categories from a url with a token and returns a
 * NetworkResponse over a QuestCategoriesResponse list and String.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface QuestCategoriesRemoteRepository {

    suspend fun getQuestCategories(
        token: String,
        url: String
    ): NetworkResponse<List<QuestCategoriesResponse>, String>

}
