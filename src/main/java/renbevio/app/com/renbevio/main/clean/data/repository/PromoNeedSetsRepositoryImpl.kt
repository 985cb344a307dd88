/*
 * Wraps the need-set data source and forwards list inserts and deletes to it. The two clear
 * methods are suspend and must be called from a coroutine, while insertResponseList is an ordinary
 * call.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoNeedSet
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PromoNeedSetsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PromoNeedSetsRepository

class PromoNeedSetsRepositoryImpl(
    private val dataSource : PromoNeedSetsDataSource
) : PromoNeedSetsRepository{
    override fun insertResponseList(list: List<TradePromoNeedSet>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * This returns the source's result, which has to match this method's Unit return type.
     */
    override suspend fun clearTableByPromoActionIds(promoActionIds: List<String>) {
        return dataSource.deleteByPromoActionIds(promoActionIds)
    }
}
