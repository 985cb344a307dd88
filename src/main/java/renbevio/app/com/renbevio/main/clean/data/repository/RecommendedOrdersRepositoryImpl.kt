/*
 * Writes recommended orders to local storage by passing each call straight to the data source;
 * this class offers no read methods.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.RecommendedOrdersEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.RecommendedOrdersDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.RecommendedOrdersRepository

class RecommendedOrdersRepositoryImpl(private val dataSource: RecommendedOrdersDataSource): RecommendedOrdersRepository {

    override fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * The list is already made of entities, so callers map responses before calling this.
     */
    override fun insertResponseList(list: List<RecommendedOrdersEntity>) {
        dataSource.insert(list)
    }

}
