/*
 * Fetches finance info over the network and stores it locally. loadFinanceInfoFromApi passes the
 * token and url unchanged to the remote repository. saveFinanceInfo empties the local table and
 * then inserts one entity mapped from a response. The two methods share no state, so the caller
 * fetches first and passes a successful body to the save.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.financeinfo

import renbevio.app.com.renbevio.main.clean.data.local.entity.FinanceInfoEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.FinanceInfoResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.FinanceInfoRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.FinanceInfoRepository

class SaveFinanceInfoUseCase(
    private val repoRemoteFinanceInfo: FinanceInfoRemoteRepository,
    private val repoLocalFinanceInfo: FinanceInfoRepository
) {

    suspend fun loadFinanceInfoFromApi(
        token: String,
        url: String
    ): NetworkResponse<FinanceInfoResponse, String> {
        return repoRemoteFinanceInfo.getFinanceInfo(token, url)
    }

    suspend fun saveFinanceInfo(data: FinanceInfoResponse): Boolean {
        // Clearing before the insert makes the new entity replace earlier data instead of sitting
        // beside it.
        repoLocalFinanceInfo.clearTable()
        val finance = mapToFinanceInfoDB(data)
        repoLocalFinanceInfo.insertFinanceInfoEntity(finance)
        // True is returned on every path that finishes, so a failing repository call surfaces as
        // an exception, not as false.
        return true
    }

    private fun mapToFinanceInfoDB(financeInfoResponse: FinanceInfoResponse): FinanceInfoEntity {
        // A null accountNumber or taxCode becomes an empty string, so the entity is never built
        // with null.
        return FinanceInfoEntity(
            financeInfoResponse.accountNumber ?: "", financeInfoResponse.taxCode ?: ""
        )
    }
}
