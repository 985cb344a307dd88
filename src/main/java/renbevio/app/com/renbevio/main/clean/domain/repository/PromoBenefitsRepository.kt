/*
 * Local store for TradePromoBenefit rows. Both clears suspend: one wipes everything, the other
 * only rows tied to given promo action ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoBenefit

interface PromoBenefitsRepository {

    fun insertResponseList(list: List<TradePromoBenefit>)

    suspend fun clearTable()

    suspend fun clearTableByPromoActionIds(promoActionIds: List<String>)

}
