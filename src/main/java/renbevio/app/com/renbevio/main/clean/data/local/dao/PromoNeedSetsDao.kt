/*
 * Stores trade promo need sets in trade_promo_sets. It deletes them by promoId or all at once, and
 * list inserts replace rows with the same key.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.TradePromoNeedSet

@Dao
interface PromoNeedSetsDao {

    @Query("DELETE FROM trade_promo_sets WHERE promoId IN (:promoActionIds)")
    fun deleteByPromoActionIds(promoActionIds: List<String>)

    @Query("DELETE FROM trade_promo_sets")
    fun clearTable()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<TradePromoNeedSet>)

}
