/*
 * Adapts the promo group benefits data source to the domain repository by forwarding each call
 * unchanged, with no mapping, caching or threading of its own. Empty lists, duplicates and
 * failures therefore behave exactly as the source defines.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoGroupBenefitsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoGroupBenefitsRepository

class PromoGroupBenefitsRepositoryImpl(
    val dataSource: PromoGroupBenefitsDataSource
) : PromoGroupBenefitsRepository {
    override fun insertResponseList(list: List<PromoGroupBenefitEntity>) {
        dataSource.insert(list)
    }

    override fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * The string list comes straight from the source, with no filtering or reordering here.
     */
    override fun getAllByPromoGroups(promoGroupIds: List<String>): List<String> {
        return dataSource.getAllPromoGroupsByPromoIds(promoGroupIds)
    }

    override fun clearTableByPromoGroupIds(promoGroupIds: List<String>) {
        dataSource.clearTableByPromoGroupIds(promoGroupIds)
    }

}
