/*
 * Downloads return reasons through a remote repository and replaces the local stored set with
 * them. A caller first gets a network response from getReturnReasonsFromApi, then passes the
 * response list to saveReturnReasons. That method empties the local table, maps each item to an
 * entity and inserts the batch.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.returnreasons

import renbevio.app.com.renbevio.main.clean.data.local.entity.ReturnReasonsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ReturnReasonsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnReasonsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ReturnReasonsRepository
import ua.at.tsvetkov.util.logger.Log

class SaveReturnReasonsUseCase(
    private val repoRemoteReturnReasons: ReturnReasonsRemoteRepository,
    private val repoLocalReturnReasons: ReturnReasonsRepository
) {
    suspend fun getReturnReasonsFromApi(token: String,
                                        userGuid: String,
                                        url: String): NetworkResponse<List<ReturnReasonsResponse>, String> {
        return repoRemoteReturnReasons.getReturnReasons(token, userGuid, url)
    }

    /**
     * Returns true on every path that completes. The table is cleared before the emptiness check,
     * so an empty list still wipes any stored reasons.
     */
    suspend fun saveReturnReasons(dataList: List<ReturnReasonsResponse>): Boolean {
        clearDataBeforeSave()

        val resultList = dataList.map {
            mapToEntity(it)
        }

        return if (resultList.isEmpty()) {
            true
        } else {
            repoLocalReturnReasons.insertList(resultList)
            Log.d("save ReturnReasons ok")
            true
        }
    }

    /**
     * Null response fields become defaults. For example, an item with a null id and a null
     * needDateCheck is stored with id 0 and needDateCheck false.
     */
    private fun mapToEntity(itemResponse: ReturnReasonsResponse) =
        ReturnReasonsEntity(
            id = itemResponse.id ?: 0,
            name = itemResponse.name ?: "",
            abbreviation = itemResponse.abbreviation ?: "",
            needDateCheck = itemResponse.needDateCheck ?: false
        )


    private suspend fun clearDataBeforeSave() {
        repoLocalReturnReasons.clearTable()
    }
}
