/*
 * Implements the conditions-facts repository as a thin pass-through: insertion, full clearing and
 * clearing filtered by group id and ttExtIds all go straight to the local data source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductGroupsConditionsFactsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductGroupsConditionsFactsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductGroupsConditionsFactsRepository

class ProductGroupsConditionsFactsRepositoryImpl(private val dataSource: ProductGroupsConditionsFactsDataSource) :
    ProductGroupsConditionsFactsRepository {
    /**
     * Unlike the two clearing methods this is not suspend, so it can be called outside a
     * coroutine.
     */
    override fun insertList(list: List<ProductGroupsConditionsFactsEntity>) {
       dataSource.insert(list)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }


    override suspend fun clearTableByGroupIdAndTTExtIds(groupId: String, ttExtIds: List<String>) {
        dataSource.clearTableByGroupIdAndTTExtIds(groupId, ttExtIds)
    }


}
