/*
 * Fetches client balances through the remote repository and replaces the matching locally stored
 * rows with them. saveBalances clears old data before inserting: either only the rows of the given
 * clients or the whole table, depending on syncFromPoints. Each response item is copied field by
 * field into a BalancesEntity and the list is inserted in one repository call. The caller is
 * expected to call getBalancesFromApi first and pass its body here.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.balances

import renbevio.app.com.renbevio.main.clean.data.local.entity.BalancesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.BalancesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.BalancesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveBalancesUseCase(
    private val repoRemoteBalances: BalancesRemoteRepository,
    private val repoLocalBalances: BalancesRepository
) {

    suspend fun getBalancesFromApi(
        token: String,
        url: String,
        clientIds: List<String>
    ): NetworkResponse<List<BalancesResponse>, String> {
        return repoRemoteBalances.getBalancesByClientsIds(
            token,
            url,
            clientIds
        )
    }

    suspend fun saveBalances(
        balancesList: List<BalancesResponse>,
        syncFromPoints: Boolean,
        clientIds: List<String>
    ): Boolean {

        // Clearing runs before the empty check, so an empty response still deletes the old rows
        // for these clients, or the whole table.
        if (syncFromPoints) {
            // Duplicates are dropped before chunking, so each id is deleted once; for example,
            // 2500 distinct ids give three delete calls of 999, 999 and 502 ids.
            val clearListIds = clientIds.distinct()
            clearDataByClientsIds(clientsList = clearListIds)
        } else {
            clearDataBeforeSave()
        }

        // Nothing is inserted for an empty list. Each path that completes returns true, and
        // exceptions from the repositories propagate to the caller.
        if (balancesList.isEmpty()){
            return true
        }

        repoLocalBalances.insertResponseList(
            balancesList.map { mapToBalanceDB(it) }
        )
        Log.d("save BalancesList ok")
        return true
    }

    /**
     * Copies the eight fields one to one, with no conversion or validation.
     */
    private fun mapToBalanceDB(balanceResponse: BalancesResponse) = BalancesEntity(
        employeeExtID = balanceResponse.employeeExtID,
        ttExtID = balanceResponse.ttExtID,
        clientExtID = balanceResponse.clientExtID,
        contractHeaderExtID = balanceResponse.contractHeaderExtID,
        balance = balanceResponse.balance,
        balanceOverdue = balanceResponse.balanceOverdue,
        balanceDate = balanceResponse.balanceDate,
        limitOverdue = balanceResponse.limitOverdue
    )

    private suspend fun clearDataBeforeSave() {
        repoLocalBalances.clearTable()
    }

    // Deletes in chunks of at most 999 client ids per call
    private suspend fun clearDataByClientsIds(clientsList: List<String>) {
        clientsList.chunked(999).forEach { ids ->
            repoLocalBalances.deleteByClientList(ids)
        }
    }
}
