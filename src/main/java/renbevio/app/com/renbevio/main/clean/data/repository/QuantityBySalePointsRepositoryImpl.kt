/*
 * Forwards quantity-by-sale-point entities to QuantityBySalePointsDataSource. It supports list
 * inserts, a full clear, and deletion by a list of point ids, with all arguments passed through
 * unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuantityBySalePointsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuantityBySalePointsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuantityBySalePointsRepository

class QuantityBySalePointsRepositoryImpl(private val dataSource: QuantityBySalePointsDataSource) : QuantityBySalePointsRepository {
    override fun insertResponseList(list: List<QuantityBySalePointsEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    override suspend fun deleteByPointsIdsList(ids: List<String>) {
        dataSource.deleteByPointsIdsList(ids)
    }
}
