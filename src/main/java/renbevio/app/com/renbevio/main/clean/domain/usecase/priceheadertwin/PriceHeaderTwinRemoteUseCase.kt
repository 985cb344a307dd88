/*
 * Fetches price-header-twin records from the remote repository and stores them in the local
 * repository. Callers first call getAllPriceHeaderTwinFromApi, then pass its body to
 * savePriceHeaderTwin. That method deletes either the listed twins' rows or the whole table before
 * inserting the new list.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceheadertwin

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRepository

import ua.at.tsvetkov.util.logger.Log

class PriceHeaderTwinRemoteUseCase(
    private val repoRemotePriceHeaderTwin: PriceHeaderTwinRemoteRepository,
    private val repoLocalPriceHeaderTwin: PriceHeaderTwinRepository
) {

    suspend fun getAllPriceHeaderTwinFromApi(
        token: String,
        twinsIds: List<String>,
        url: String
    ): NetworkResponse<List<PriceHeaderTwinResponse>, String> {
        return repoRemotePriceHeaderTwin.getPricesByTwins(
            token = token,
            twinsIds = twinsIds,
            url = url
        )
    }

    suspend fun savePriceHeaderTwin(
        priceHeaderTwinList: List<PriceHeaderTwinResponse?>,
        syncFromPoints: Boolean,
        twinsIds: List<String>
    ): Boolean {

        // Deletion happens before the empty check, so an empty response still clears the old rows:
        // with syncFromPoints only the given twins' rows go, otherwise the whole table.
        when {
            //if choose get PriceHeaderTwin from twins that selected from points
            syncFromPoints -> clearDataPointIds(twinsIds)
            else -> clearDataBeforeSave()
        }

        if (priceHeaderTwinList.isEmpty()) {
            return true
        }

        // Every path that reaches the end returns true, so a failing insert shows up as a thrown
        // exception, not as false.
        repoLocalPriceHeaderTwin.insertResponseList(priceHeaderTwinList)
        Log.d("save priceHeaderTwinList ok")

        return true
    }


    private suspend fun clearDataBeforeSave() {
        repoLocalPriceHeaderTwin.clearTable()
    }

    // Deletes in chunks of 999 ids
    private suspend fun clearDataPointIds(twinsIds: List<String>) {
        // For 2,000 ids this runs three deletes, with 999, 999 and 2 ids.
        twinsIds.chunked(999).forEach {
            repoLocalPriceHeaderTwin.deleteByTwinsList(it)
        }
    }

}
