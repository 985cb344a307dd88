/*
 * Forwards product-for-TT-by-channel entities to ProductForTtByChannelDataSource for list inserts
 * and table clearing. The list is stored exactly as given.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductForTtByChannelEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductForTtByChannelDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductForTtByChannelRepository

class ProductForTtByChannelRepositoryImpl(private val dataSource: ProductForTtByChannelDataSource) : ProductForTtByChannelRepository {
    override fun insertResponseList(list: List<ProductForTtByChannelEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }
}
