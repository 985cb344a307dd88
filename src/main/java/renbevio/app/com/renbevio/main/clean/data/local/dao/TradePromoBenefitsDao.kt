/*
 * Stores trade promo benefits: bulk insert, wipe the table, or delete only the benefits of the
 * given promo action ids.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoBenefit

@Dao
interface TradePromoBenefitsDao {

    @Insert
    fun insertList(list: List<TradePromoBenefit>)

    @Query("DELETE FROM TradePromoBenefit")
    fun clearTable()

    @Query("DELETE FROM TradePromoBenefit WHERE promoActionId IN (:promoActionIds)")
    fun deleteByPromoActionIds(promoActionIds: List<String>)
}
