/*
 * Fetches quest items from a remote repository and stores them locally: item rows go to one
 * repository and each item's conditions go to a second one. Items can be fetched all at once or
 * only for a list of point ids. The full save empties both local tables and then inserts
 * everything. The per-point save clears only the conditions for the given points before inserting.
 * Both save methods return true on every path shown, so failures appear only as thrown exceptions.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.qitems

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemConditionsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRepository
import ua.at.tsvetkov.util.logger.Log

class QuestItemsRemoteUseCase(
    private val repoRemote: QuestItemsRemoteRepository,
    private val repoLocal: QuestItemsRepository,
    private val repoLocalQuestItemConditions: QuestItemConditionsRepository
) {
    suspend fun getMyAllQuestItemsFromApi(
        token: String,
        url: String
    ): NetworkResponse<List<QuestItemsResponse>, String> =
        repoRemote.getQuestItemsAll(token, url)

    suspend fun getMyAllQuestItemsFromApiByPoints(
        token: String,
        pointsIds: List<String>,
        url: String
    ): NetworkResponse<List<QuestItemsResponse>, String> =
        repoRemote.getQuestItemsByPoints(token, pointsIds, url)

    /**
     * Both tables are cleared before the empty check, so an empty server list leaves local storage
     * empty and still returns true.
     */
    suspend fun saveAllItemsWithClear(items: List<QuestItemsResponse>): Boolean{
        clearDataBeforeSave()
        if(items.isEmpty()){
            return true
        }
        repoLocal.insertResponseList(items)
        items.forEach {
            // Condition rows are keyed by the item ID, with a null TTExtID or channelSaleID stored
            // as an empty string; items whose conditions are null get no condition rows.
            it.conditions?.let { itC ->
                repoLocalQuestItemConditions.insertResponseList(
                    it.ID,
                    it.TTExtID ?: "",
                    it.channelSaleID ?: "",
                    itC)
            }
        }
        Log.d("save data ok")
        return true
    }

    /**
     * Unlike the full save, an empty list returns before any clearing, so stored conditions for
     * these points are kept; item rows are inserted without clearing.
     */
    suspend fun saveAllItems(pointsIds: List<String>, items: List<QuestItemsResponse>): Boolean{
        if(items.isEmpty()){
            return true
        }
        repoLocalQuestItemConditions.clearByPointIds(pointsIds)
        repoLocal.insertResponseList(items)
        items.forEach {
            it.conditions?.let { itC ->
                repoLocalQuestItemConditions.insertResponseList(
                    it.ID,
                    it.TTExtID ?: "",
                    it.channelSaleID ?: "",
                    itC)
            }
        }
        return true
    }

    private suspend fun clearDataBeforeSave(){
        repoLocal.clearTable()
        repoLocalQuestItemConditions.clearTable()

    }
}
