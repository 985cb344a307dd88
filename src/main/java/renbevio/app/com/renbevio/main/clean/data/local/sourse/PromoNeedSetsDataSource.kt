/*
 * Passes the three PromoNeedSetsDao operations straight through to the wrapped dao: inserting a
 * list of TradePromoNeedSet, deleting by promo action ids, and clearing the table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PromoNeedSetsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoNeedSet

class PromoNeedSetsDataSource (private val dao: PromoNeedSetsDao) : PromoNeedSetsDao {
    override fun insertList(list: List<TradePromoNeedSet>) = dao.insertList(list)

    override fun deleteByPromoActionIds(promoActionIds: List<String>) = dao.deleteByPromoActionIds(promoActionIds)

    override fun clearTable() = dao.clearTable()
}
