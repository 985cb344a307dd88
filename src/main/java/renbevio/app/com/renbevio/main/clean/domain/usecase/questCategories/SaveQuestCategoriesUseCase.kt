/*
 * Fetches the quest categories from the server and rewrites the local table with them. The caller
 * first gets the response, checks it, then passes its body to the save step.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.questCategories

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveQuestCategoriesUseCase(
    private val repoRemote: QuestCategoriesRemoteRepository,
    private val repoLocal: QuestCategoriesRepository
) {

    suspend fun getQuestCategoriesFromApi(token: String, url: String): NetworkResponse<List<QuestCategoriesResponse>, String> =
        repoRemote.getQuestCategories(token, url)

    suspend fun saveQuestCategories(list: List<QuestCategoriesResponse>, clearTables: Boolean): Boolean {
        // Clearing first makes the new list replace the old rows instead of being added to them.
        if (clearTables) repoLocal.clearTable()
        // An empty list after clearing leaves the table empty and still reports success.
        if (list.isEmpty()) return true
        repoLocal.insertResponseList(list)
        Log.d("save QuestCategories ok")
        // Every completed path returns true, and an error thrown by the repository is not caught
        // here.
        return true
    }
}
