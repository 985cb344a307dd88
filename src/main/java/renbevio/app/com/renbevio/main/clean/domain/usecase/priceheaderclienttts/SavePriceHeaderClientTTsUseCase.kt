/*
 * Fetches price headers for a list of twin ids from a remote repository and stores them locally as
 * price-for-client entities. getPriceHeaderClientTTsFromApi forwards the token, ids and url and
 * returns the raw NetworkResponse. The caller then hands a successful body to
 * savePriceHeaderClientTTs. Saving deletes before inserting, either the rows for the given twin
 * ids or the whole table, so the stored prices reflect only the latest response.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.priceheaderclienttts

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toPriceForClientTTsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderClientTTsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceForClientTTsRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderClientTTsRemoteRepository
import ua.at.tsvetkov.util.logger.Log

class SavePriceHeaderClientTTsUseCase(
    private val repoRemotePriceHeaderClientTTs : PriceHeaderClientTTsRemoteRepository,
    private val repoLocalPriceForClientTTs: PriceForClientTTsRepository,
) {
    suspend fun getPriceHeaderClientTTsFromApi(
        token: String,
        twinsIds: List<String>,
        url: String,
    ): NetworkResponse<List<PriceHeaderClientTTsResponse>, String> {
        return repoRemotePriceHeaderClientTTs.getPricesByTwins(
            token = token,
            twinsIds = twinsIds,
            url = url
        )
    }

    /**
     * Returns true on both return paths. An empty list still performs the delete, leaving no
     * prices for those twins, or none at all when syncFromPoints is false.
     */
    suspend fun savePriceHeaderClientTTs(
        priceHeaderTwinList: List<PriceHeaderClientTTsResponse>,
        syncFromPoints: Boolean,
        twinsIds: List<String>,
    ): Boolean {
        if (syncFromPoints) clearDataPointIds(twinsIds = twinsIds) else clearDataBeforeSave()
        if (priceHeaderTwinList.isNullOrEmpty()) return true
        repoLocalPriceForClientTTs.insertResponseList(priceHeaderTwinList.toPriceForClientTTsEntity())
        // Logged only after a non-empty list has been inserted.
        Log.d("save priceHeaderClientTTs ok")
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalPriceForClientTTs.clearTable()
    }

    private suspend fun clearDataPointIds(twinsIds: List<String>) {
        // Deletes in batches of at most 300 ids; for example, 650 ids produce three calls with
        // 300, 300 and 50 ids.
        twinsIds.chunked(300).forEach { idList ->
            repoLocalPriceForClientTTs.deleteByTwinIds(idList)
        }
    }

}
