/*
 * Local store for TradePromoNeedSet rows. Both clears suspend: one empties the table, the other
 * only rows for given promo action ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoNeedSet

interface PromoNeedSetsRepository {


    fun insertResponseList(list: List<TradePromoNeedSet>)

    suspend fun clearTable()

    suspend fun clearTableByPromoActionIds(promoActionIds: List<String>)

}
