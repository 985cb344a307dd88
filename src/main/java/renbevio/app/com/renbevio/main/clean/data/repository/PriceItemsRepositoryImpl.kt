/*
 * Converts price item responses into PriceItemsEntity rows for PriceItemsDataSource. It can also
 * clear the table or delete rows by a list of price header ids.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PriceItemsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PriceItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PriceItemsResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PriceItemsRepository

class PriceItemsRepositoryImpl(private val dataSource: PriceItemsDataSource) : PriceItemsRepository {
    override fun insertResponseList(list: List<PriceItemsResponse>) {
        // Each entity keeps the header id, product id, price and promo price, in that constructor
        // order.
        dataSource.insertList(list.map { PriceItemsEntity(it.priceHeaderId, it.productId, it.price, it.pricePromo) })
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    override fun deleteByPriceHeadersList(ids: List<String>) {
        dataSource.deleteByPriceHeadersList(ids)
    }
}
