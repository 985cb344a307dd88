/*
 * Fetches promo actions for a list of twin ids from the remote repository and writes them to local
 * storage as TradeTwinPromoAction rows. The caller gets the response from
 * getTwinPromoActionsFromApi and passes its body to saveTwinPromoActions. That method first
 * deletes old rows, either for the given twin ids or for the whole table, and then maps and
 * inserts the new ones.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.twinpromoactions

import renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction
import renbevio.app.com.renbevio.main.clean.data.remote.dto.TwinPromoActionsResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinPromoActionsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.TwinPromoActionsRepository
import ua.at.tsvetkov.util.logger.Log

class SaveTwinPromoActionsUseCase(
    private val repoRemoteTwinPromoActions: TwinPromoActionsRemoteRepository,
    private val repoLocalTwinPromoActions: TwinPromoActionsRepository
){
    suspend fun getTwinPromoActionsFromApi(token: String, userGuid: String, twinIds: List<String>, url: String) =
        repoRemoteTwinPromoActions.getTwinPromoActions(token, userGuid, twinIds, url)


    suspend fun saveTwinPromoActions(syncFromPoints: Boolean, twinIds: List<String>, twinPromoActionsList: List<TwinPromoActionsResponse>, clearTables: Boolean): Boolean {
        // Clearing happens before the empty check, so an empty response with clearTables set still
        // deletes the old rows. With clearTables false nothing is deleted and the new rows are
        // inserted next to the existing ones.
        if (clearTables && syncFromPoints) clearDataByTwinIds(twinIds.distinct())
        else if (clearTables && !syncFromPoints) clearData()

        // Both return paths give true; a repository exception propagates to the caller instead of
        // returning false.
        if (twinPromoActionsList.isEmpty())  return true

        repoLocalTwinPromoActions.insertResponseList(twinPromoActionsList.map { mapToTwinPromoActionsDB(it) })
        Log.d("save TradeTwinPromoActions ok")

        return true
    }

    private suspend fun clearData(){
        repoLocalTwinPromoActions.clearTable()
    }

    private suspend fun clearDataByTwinIds(twinIds: List<String>){
        //delete in chunks of at most 999 ids
        twinIds.chunked(999).forEach { repoLocalTwinPromoActions.clearTableByTwinIds(it) }
    }

    /**
     * Only these four fields are copied from each response item.
     */
    private fun mapToTwinPromoActionsDB(twinPromoActionsResponse: TwinPromoActionsResponse) = TradeTwinPromoAction(
        promoActionId = twinPromoActionsResponse.promoActionId,
        twinId = twinPromoActionsResponse.twinId,
        totalLimit = twinPromoActionsResponse.totalLimit,
        usedLimit = twinPromoActionsResponse.usedLimit,
    )
}
