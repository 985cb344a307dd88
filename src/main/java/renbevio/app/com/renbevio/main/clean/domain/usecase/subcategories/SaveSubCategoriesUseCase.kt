/*
 * Fetches the subcategories for a user from the server and rewrites the local table with them. The
 * caller first gets the response with token, user guid and URL, checks it, then passes its body to
 * the save step.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.subcategories

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoriesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveSubCategoriesUseCase(
    private val repoRemote: SubCategoriesRemoteRepository,
    private val repoLocal: SubCategoriesRepository
) {

    suspend fun getSubCategoriesFromApi(token: String, userGuid: String, url: String): NetworkResponse<List<SubCategoriesResponse>, String> =
        repoRemote.getSubCategories(token, userGuid, url)

    suspend fun saveSubCategories(list: List<SubCategoriesResponse>, clearTables: Boolean): Boolean {
        // Clearing first makes the saved list replace the old rows instead of being added to them.
        if (clearTables) repoLocal.clearTable()
        // An empty list after clearing leaves the table empty and still reports success.
        if (list.isEmpty()) return true
        repoLocal.insertResponseList(list)
        Log.d("save SubCategories ok")
        // Every completed path returns true, and errors thrown by the repository are not caught
        // here.
        return true
    }
}
