/*
 * Fetches catmatch records through the remote repository and stores them in the local repository.
 * getCatmatchFromApi returns the repository's NetworkResponse unchanged. saveCatmatch takes a list
 * the caller already fetched, optionally clears the local table, maps each item to a
 * CatmatchEntity and inserts the whole list in one call.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.catmatch

import renbevio.app.com.renbevio.main.clean.data.local.entity.CatmatchEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.CatmatchResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.CatmatchRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.CatmatchRepository
import ua.at.tsvetkov.util.logger.Log

class SaveCatmatchUseCase(
    private val repoRemoteCatmatch: CatmatchRemoteRepository,
    private val repoLocalCatmatch: CatmatchRepository
) {
    suspend fun getCatmatchFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<CatmatchResponse>, String> {
        return repoRemoteCatmatch.getCatmatch(token, userGuid, url)
    }

    suspend fun saveCatmatch(
        list: List<CatmatchResponse>,
        clearTables: Boolean
    ): Boolean {
        // Clearing runs before the empty check. So an empty list with clearTables true still
        // empties the table, and the method still returns true.
        if (clearTables) clearDataBeforeSave()
        if (list.isEmpty()) return true
        val listCatmatch = mutableListOf<CatmatchEntity>()
        list.forEach {
            listCatmatch.add(mapToCatmatchDB(it))
        }
        repoLocalCatmatch.insertResponseList(listCatmatch)
        Log.d("save Catmatch ok")
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalCatmatch.clearTable()
    }

    /**
     * Only codeBasic and nameRU are carried into the entity.
     */
    private fun mapToCatmatchDB(catmatch: CatmatchResponse): CatmatchEntity {
        return catmatch.run {
            CatmatchEntity(codeBasic, nameRU)
        }
    }
}
