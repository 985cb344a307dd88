/*
 * Delegates promo group storage to the data source. Lists are inserted, rows are cleared in full
 * or by promo id, and lookups by promo id return the source's string list unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoGroupsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupsRepository

class PromoGroupsRepositoryImpl(
    val dataSource: PromoGroupsDataSource
) : PromoGroupsRepository {
    override fun insertResponseList(list: List<PromoGroupEntity>) {
        dataSource.insert(list)
    }

    override fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * Only rows matching the given promo ids are targeted, unlike clearTable.
     */
    override fun clearTableByPromoIds(promoIds: List<String>) {
        dataSource.clearTableByPromoIds(promoIds)
    }

    override fun getAllPromoGroupsByPromoIds(promoIds: List<String>): List<String> {
        return dataSource.getAllPromoGroupsByPromoIds(promoIds)
    }

}
