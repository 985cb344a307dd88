/*
 * Local store of twin promo links. It inserts TradeTwinPromoAction rows, reports promo action ids
 * overall or by points, and clears fully or by twin ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.TradeTwinPromoAction

interface TwinPromoActionsRepository {

   fun insertResponseList(list: List<TradeTwinPromoAction>)

   fun getPromoActionIds(): List<String>

   suspend fun clearTable()

   fun getPromoActionIdsByPoints(pointsIds: List<String>): List<String>

   suspend fun clearTableByTwinIds(twinIds: List<String>)
}
