/*
 * Fetches product lists per trade point from the remote repository and stores them locally as flat
 * rows. A caller first calls getProductForTtByChannelFromApi, then passes the successful body to
 * saveProductForTtByChannel. That method can wipe the local table before inserting one row per
 * point and product pair.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.productsFortt

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductForTtByChannelEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ProductForTTResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRepository
import ua.at.tsvetkov.util.logger.Log

class SaveProductForTTUseCase(
    private val repoRemoteProductForTtByChannel: ProductForTtByChannelRemoteRepository,
    private val repoLocalProductForTtByChannel: ProductForTtByChannelRepository,
) {

    suspend fun getProductForTtByChannelFromApi(
        token: String,
        ttExtIds: List<String>,
        url: String
    ): NetworkResponse<List<ProductForTTResponse>, String> =
        repoRemoteProductForTtByChannel.getProductForTTByExtIds(token, ttExtIds, url)

    suspend fun saveProductForTtByChannel(
        productForTtByChannelList: List<ProductForTTResponse>,
        clearTables: Boolean
    ): Boolean {

        // Clearing runs before the empty check, so clearTables with an empty list still leaves the
        // table empty.
        if (clearTables) {
            clearDataBeforeSave()
        }

        // Nothing to insert, so skip the repository call and report success.
        if (productForTtByChannelList.isEmpty()) return true

        repoLocalProductForTtByChannel.insertResponseList(
            mapProductForTtByChannelEntity(productForTtByChannelList)
        )

        Log.d("save ProductForTtByChannelList ok")
        // The method has no path that returns false, so callers see true whenever it completes.
        return true
    }

    // One entity per (tt id, product id) pair
    private fun mapProductForTtByChannelEntity(productForTTList: List<ProductForTTResponse>) =
        productForTTList.map {
            // A null productsIds becomes an empty list, so that point adds no rows. For example,
            // ttId A with products [1, 2] yields rows (A, 1) and (A, 2).
            it.to(it.productsIds ?: listOf())
        }.map { ttId ->
            ttId.second.map {
                ProductForTtByChannelEntity(ttId.first.ttId, it)
            }
        }.flatten()

    private suspend fun clearDataBeforeSave() {
        repoLocalProductForTtByChannel.clearTable()
    }
}
