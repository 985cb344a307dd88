/*
 * Stores and clears manufacturer records of sale points through
 * PointsOfSaleManufacturersDataSource.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSaleManufacturersEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSaleManufacturersDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleManufacturersRepository

/**
 * dataSource is a public val, so other code can reach the data source directly, bypassing this
 * repository.
 */
class PointsOfSaleManufacturersRepositoryImpl(
    val dataSource: PointsOfSaleManufacturersDataSource
): PointsOfSaleManufacturersRepository {
    override fun insertList(list: List<PointsOfSaleManufacturersEntity>) {
        dataSource.insert(list)
    }

    override fun clearTable() = dataSource.clearTable()

    /**
     * Removes only rows for the given point ids, while clearTable empties the whole table.
     */
    override fun clearTableByIds(pointIds: List<String>) = dataSource.clearTableByIds(pointIds)
}
