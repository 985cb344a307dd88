/*
 * Loads sales channels from the remote repository and writes them into local storage.
 * getChannelSalesFromApi is a direct pass-through that returns the NetworkResponse unchanged.
 * saveChannelSales works on a list the caller has already fetched: it can first wipe the local
 * table, then converts each response into a ChannelSalesEntity and inserts them all in one batch.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.channelsales

import renbevio.app.com.renbevio.main.clean.data.local.entity.ChannelSalesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.ChannelSalesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.ChannelSalesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.ChannelSalesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveChannelSalesUseCase(
    private val repoRemoteChannelSales: ChannelSalesRemoteRepository,
    private val repoLocalChannelSales: ChannelSalesRepository
) {
    suspend fun getChannelSalesFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<ChannelSalesResponse>, String> {
        return repoRemoteChannelSales.getChannelSales(token, userGuid, url)
    }

    suspend fun saveChannelSales(
        channelSalesList: List<ChannelSalesResponse>,
        clearTables: Boolean
    ): Boolean {
        // The wipe happens before the empty check. A call with an empty list and clearTables true
        // therefore leaves the table empty and returns true.
        if (clearTables) clearDataBeforeSave()
        if (channelSalesList.isEmpty()) return true
        val channelSalesEntities: MutableList<ChannelSalesEntity> = mutableListOf()
        channelSalesList.forEach {
            channelSalesEntities.add(mapToChannelSalesDB(it))
        }
        // One batch insert for all mapped entities. Nothing is inserted when the list was empty,
        // because of the early return above.
        repoLocalChannelSales.insertResponseList(channelSalesEntities)
        Log.d("save channelSales ok")
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalChannelSales.clearTable()
    }

    /**
     * Only id and name are copied. Any other data the response holds is not stored.
     */
    private fun mapToChannelSalesDB(channelSales: ChannelSalesResponse): ChannelSalesEntity {
        return channelSales.run {
            ChannelSalesEntity(id, name)
        }
    }
}
