/*
 * Forwards both operations of the product groups conditions repository to the local data source:
 * inserting a list of condition entities and clearTable.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsConditionsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductGroupsConditionsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsConditionsRepository

class ProductGroupsConditionsRepositoryImpl(private val dataSource: ProductGroupsConditionsDataSource) :
    ProductGroupsConditionsRepository {

    /**
     * A plain call, not suspend, so it needs no coroutine.
     */
    override fun insertList(list: List<ProductGroupsConditionsEntity>) {
        dataSource.insert(list)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }



}
