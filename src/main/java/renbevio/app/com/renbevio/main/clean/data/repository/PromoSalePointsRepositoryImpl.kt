/*
 * Bridges promo sale point storage to the domain interface by pure delegation. Inserts, full and
 * point-scoped deletes, and a promo lookup by point ids all go to the one data source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoSalePointEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoSalePointsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoSalePointsRepository

class PromoSalePointsRepositoryImpl(
    val dataSource: PromoSalePointsDataSource
) : PromoSalePointsRepository {
    override fun insertResponseList(list: List<PromoSalePointEntity>) {
        dataSource.insert(list)
    }

    /**
     * The domain's clearTableByPointIds maps to the source's clearTableByPointsIds, passing the
     * same id list.
     */
    override fun clearTableByPointIds(pointIds: List<String>) {
        dataSource.clearTableByPointsIds(pointIds)
    }

    override fun getAllPromoByPointIds(pointIds: List<String>): List<String> {
        return dataSource.getAllPromoByPointIds(pointIds)
    }

    override fun clearTable() {
        dataSource.clearTable()
    }

}
