/*
 * Stores promo group benefit items through PromoGroupBenefitItemsDataSource, passing entities
 * straight through.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoGroupBenefitItemsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupBenefitItemsRepository

class PromoGroupBenefitItemsRepositoryImpl(
    val dataSource: PromoGroupBenefitItemsDataSource
) : PromoGroupBenefitItemsRepository {

    override fun insertResponseList(list: List<PromoGroupBenefitItemEntity>) {
        return dataSource.insert(list)
    }

    /**
     * Deletes only the items belonging to the given group benefit ids, the narrower option next to
     * clearTable below. None of these methods is suspend, so they run on the caller's thread.
     */
    override fun clearTableByGroupBenefitIds(groupBenefitIds: List<String>) {
        return dataSource.clearTableByGroupBenefitIds(groupBenefitIds)
    }

    override fun clearTable() {
        return dataSource.clearTable()
    }
}
