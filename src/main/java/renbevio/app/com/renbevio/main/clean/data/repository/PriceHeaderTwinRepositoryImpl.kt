/*
 * Turns price-header twin responses into PriceForTwinsEntity rows and stores them through
 * PriceHeaderTwinDataSource. It can also clear the table or delete rows by a list of twin ids.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForTwinsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceHeaderTwinDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceHeaderTwinResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceHeaderTwinRepository

class PriceHeaderTwinRepositoryImpl(private val dataSource: PriceHeaderTwinDataSource) : PriceHeaderTwinRepository {
    override fun insertResponseList(list: List<PriceHeaderTwinResponse?>) {
        // Null entries are dropped before mapping, so a list of three items containing one null
        // stores two entities.
        dataSource.insertList(list.filterNotNull().map { PriceForTwinsEntity(it.twinId, it.priceHeaderId, it.ttExtId, it.clientExtId, it.defaultPrice) })
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    override suspend fun deleteByTwinsList(ids: List<String>) {
        dataSource.deleteByTwinsList(ids)
    }
}
