/*
 * Fetches price items from a remote repository and replaces the matching local rows with them.
 * getAllPriceItemsFromApi just passes its arguments to the remote repository. savePriceItems
 * clears local data before inserting the fetched list, so an empty list still leaves the chosen
 * rows deleted.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceitems

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRepository

import ua.at.tsvetkov.util.logger.Log

class PriceItemsRemoteUseCase(
    private val repoRemotePriceItems: PriceItemsRemoteRepository,
    private val repoLocalPriceItems: PriceItemsRepository
) {

    suspend fun getAllPriceItemsFromApi(
        token: String, priceIds: List<String>,
        url: String
    ): NetworkResponse<List<PriceItemsResponse>, String> {
        return repoRemotePriceItems.getPriceItems(token, priceIds, url)
    }

    suspend fun savePriceItems(
        priceItemsList: List<PriceItemsResponse>,
        syncFromPoints: Boolean,
        priceHeaderIds: List<String>
    ): Boolean {
        when (syncFromPoints) {
            // With syncFromPoints only the rows of the given header ids are removed, with
            // duplicates dropped first; otherwise the whole table is cleared.
            true -> clearDataByPriceHeaderIdsList(priceHeaderIds.distinct())
            false -> clearDataBeforeSave()
        }

        // Both the empty path and the insert path return true.
        priceItemsList.also { itemsList ->
            if (itemsList.isEmpty()) return true
            repoLocalPriceItems.insertResponseList(itemsList)
            Log.d("save priceItemsList ok")
            return true
        }
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalPriceItems.clearTable()
    }

    // Deletes in batches of at most 999 price header ids per call
    private fun clearDataByPriceHeaderIdsList(priceHeaderIds: List<String>) {
        // For example, 2500 distinct ids give chunks of 999, 999 and 502, so there are three
        // delete calls.
        priceHeaderIds.chunked(999).forEach {
            repoLocalPriceItems.deleteByPriceHeadersList(it)
        }
    }
}
