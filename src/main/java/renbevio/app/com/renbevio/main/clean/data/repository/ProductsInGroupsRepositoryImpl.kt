/*
 * Forwards writes and clearing of product-in-group rows to its data source, with the same shape as
 * the sale-amounts repository.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsInGroupsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductsInGroupsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsInGroupsRepository

class ProductsInGroupsRepositoryImpl(
    private val dataSource: ProductsInGroupsDataSource
) : ProductsInGroupsRepository {

    override fun insertResponseList(list: List<ProductsInGroupsEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        // This removes all rows, whatever their group.
        dataSource.clearTable()
    }

    override suspend fun clearTableByGroupIdAndTTExtIds(groupId: String, ttExtIds: List<String>) {
        // Only rows that match this group and the listed ids are removed. Other groups stay in
        // place.
        dataSource.clearTableByGroupIdAndTTExtIds(groupId, ttExtIds)
    }
}
