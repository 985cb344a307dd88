/*
 * Fetches the subcategory lines for a user from the server and rewrites the local table with them.
 * The caller gets the response with token, user guid and URL, then passes its body to the save
 * step.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.subcategorylines

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoryLinesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveSubCategoryLinesUseCase(
    private val repoRemote: SubCategoryLinesRemoteRepository,
    private val repoLocal: SubCategoryLinesRepository
) {

    suspend fun getSubCategoryLinesFromApi(token: String, userGuid: String, url: String): NetworkResponse<List<SubCategoryLinesResponse>, String> =
        repoRemote.getSubCategoryLines(token, userGuid, url)

    suspend fun saveSubCategoryLines(list: List<SubCategoryLinesResponse>, clearTables: Boolean): Boolean {
        // Clearing first makes the new lines replace the stored ones instead of joining them.
        if (clearTables) repoLocal.clearTable()
        // An empty list after clearing leaves no lines stored and still reports success.
        if (list.isEmpty()) return true
        repoLocal.insertResponseList(list)
        Log.d("save SubCategoryLines ok")
        // Every completed path returns true, and errors from the repository are not caught here.
        return true
    }
}
