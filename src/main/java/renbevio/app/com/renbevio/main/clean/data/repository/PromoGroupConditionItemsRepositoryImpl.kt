/*
 * Forwards inserts and deletes for promo group condition items to the data source and adds no
 * logic, so any change to storage behavior belongs in the source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoGroupConditionItemsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupConditionItemsRepository

class PromoGroupConditionItemsRepositoryImpl(
    val dataSource: PromoGroupConditionItemsDataSource
) : PromoGroupConditionItemsRepository {
    override fun insertResponseList(list: List<PromoGroupConditionItemEntity>) {
        dataSource.insert(list)
    }

    /**
     * Scoped delete keyed by group condition ids, while clearTable below takes no filter.
     */
    override fun clearTableByGroupConditionIds(groupConditionIds: List<String>) {
        dataSource.clearTableByGroupConditionIds(groupConditionIds)
    }

    override fun clearTable() {
        dataSource.clearTable()
    }

}
