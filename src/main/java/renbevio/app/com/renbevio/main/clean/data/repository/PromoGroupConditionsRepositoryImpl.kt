/*
 * Passes promo group condition inserts, id-scoped lookups and deletes through to the data source
 * unchanged. The class holds no state beyond that source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoGroupConditionsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupConditionsRepository

class PromoGroupConditionsRepositoryImpl(
    val dataSource: PromoGroupConditionsDataSource
) : PromoGroupConditionsRepository {
    override fun insertResponseList(list: List<PromoGroupConditionEntity>) {
        dataSource.insert(list)
    }

    /**
     * Delegates to the source's getAllPromoGroupsByPromoIds, passing the promo group ids as given
     * and returning the source's string list untouched.
     */
    override fun getAllByPromoConditionsByGroups(promoGroupIds: List<String>): List<String> {
        return dataSource.getAllPromoGroupsByPromoIds(promoGroupIds)
    }

    override fun clearTableByPromoGroupIds(promoGroupIds: List<String>) {
        dataSource.clearTableByPromoGroupIds(promoGroupIds)
    }

    override fun clearTable() {
        dataSource.clearTable()
    }

}
