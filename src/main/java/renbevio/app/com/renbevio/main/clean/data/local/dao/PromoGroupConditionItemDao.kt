/*
 * Handles promo group condition items. It offers a LiveData of unlocked rows, a full clear, and a
 * delete that matches the given ids against the items' own extID.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupConditionItemEntity

@Dao
interface PromoGroupConditionItemDao : BaseDao<PromoGroupConditionItemEntity> {

    @Query("DELETE FROM promo_group_condition_items WHERE extID IN (:conditionIds)")
    fun clearTableByGroupConditionIds(conditionIds: List<String>)

    @Query("DELETE FROM promo_group_condition_items")
    fun clearTable()

    @Query("SELECT * FROM promo_group_condition_items where lock = 0")
    fun loadData(): LiveData<List<PromoGroupConditionItemEntity>>

}
