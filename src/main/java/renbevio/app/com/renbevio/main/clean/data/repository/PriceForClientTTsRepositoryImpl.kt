/*
 * Passes price-for-client calls straight through to the data source with no mapping. Entities
 * arrive already in storage form, and counts and deletes are forwarded unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceForClientTTsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceForClientTTsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceForClientTTsRepository

class PriceForClientTTsRepositoryImpl(private val dataSource: PriceForClientTTsDataSource) :
    PriceForClientTTsRepository {
    override suspend fun clearTable() {
        dataSource.deleteTable()
    }

    override suspend fun deleteByTwinIds(pointIds: List<String>) {
        dataSource.deleteByTwinIds(pointIds)
    }

    /**
     * The list is already typed as entities, so no conversion happens before the insert.
     */
    override fun insertResponseList(list: List<PriceForClientTTsEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun getDataCount(ttExtID: String): Long {
        return dataSource.getDataCount(ttExtID)
    }
}
