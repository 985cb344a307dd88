/*
 * Handles promo group conditions keyed to a promoGroup. It deletes them by promoGroup or all at
 * once, offers a LiveData of unlocked rows, and returns the distinct extID values of conditions in
 * the given promo groups; an empty id list returns nothing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionEntity

@Dao
interface PromoGroupConditionDao : BaseDao<PromoGroupConditionEntity> {

    @Query("DELETE FROM promo_group_conditions WHERE promoGroup IN (:promoGroupIds)")
    fun clearTableByPromoGroupIds(promoGroupIds: List<String>)

    @Query("DELETE FROM promo_group_conditions")
    fun clearTable()

    @Query("SELECT * FROM promo_group_conditions where lock = 0")
    fun loadData(): LiveData<List<PromoGroupConditionEntity>>

    @Query("SELECT DISTINCT extID FROM promo_group_conditions WHERE promoGroup IN (:promoGroupIds)")
    fun getAllPromoGroupsByPromoIds(promoGroupIds: List<String>): List<String>

}
