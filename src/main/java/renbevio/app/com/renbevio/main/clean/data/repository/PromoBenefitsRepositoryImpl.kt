/*
 * Manages locally stored trade promo benefits through TradePromoBenefitsDataSource, passing
 * entities through without mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoBenefit
import renbevio.app.com.renbevio.main.clean.data.local.sourse.TradePromoBenefitsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoBenefitsRepository

class PromoBenefitsRepositoryImpl(
    private val dataSource: TradePromoBenefitsDataSource
) : PromoBenefitsRepository {

    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * Deletes only the benefits tied to the listed promo action ids. Callers can therefore clear
     * the benefits of refreshed actions before insertResponseList and keep the rest, while
     * clearTable empties the whole table.
     */
    override suspend fun clearTableByPromoActionIds(
        promoActionIds: List<String>
    ) {
        dataSource.deleteByPromoActionIds(promoActionIds)
    }

    override fun insertResponseList(list: List<TradePromoBenefit>) {
        dataSource.insertList(list)
    }
}
