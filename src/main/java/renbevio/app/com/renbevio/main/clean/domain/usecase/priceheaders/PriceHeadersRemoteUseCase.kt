/*
 * Wraps the remote and local price header repositories. One call fetches headers for a list of
 * price ids from the API; the other writes a fetched list into the local store, optionally
 * clearing the table first.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaders

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeadersResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeadersRepository
import ua.at.tsvetkov.util.logger.Log

class PriceHeadersRemoteUseCase (private val repoRemotePriceHeaders: PriceHeadersRemoteRepository,
                                 private val repoLocalPriceHeaders: PriceHeadersRepository) {

    suspend fun getAllPriceHeadersFromApi(token: String, priceIds:List<String> , url: String): NetworkResponse<List<PriceHeadersResponse>, String> {
        return repoRemotePriceHeaders.getPriceHeaders(token, priceIds, url)
    }

    /**
     * The table is cleared before the empty check, so clearTables = true with an empty list leaves
     * the table empty. Both branches return true.
     */
    suspend fun savePriceHeaders(priceHeadersList: List<PriceHeadersResponse>, clearTables: Boolean):Boolean {
        if (clearTables) clearDataBeforeSave()

        if (priceHeadersList.isEmpty()) {
            return true
        } else {
            repoLocalPriceHeaders.insertResponseList(list = priceHeadersList)
            Log.d("save priceHeadersList ok")
            return true
        }
    }

    private suspend fun clearDataBeforeSave(){
        repoLocalPriceHeaders.clearTable()
    }
}
