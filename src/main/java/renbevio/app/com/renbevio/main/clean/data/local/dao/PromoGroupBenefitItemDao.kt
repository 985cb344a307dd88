/*
 * Handles promo group benefit items. It offers a LiveData of unlocked rows and deletes, one of
 * which matches the given ids against the extID of promo_group_benefit_items.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupBenefitItemEntity

@Dao
interface PromoGroupBenefitItemDao : BaseDao<PromoGroupBenefitItemEntity> {

    @Query("DELETE FROM promo_group_benefit_items WHERE extID IN (:groupBenefitIds)")
    fun clearTableByGroupBenefitIds(groupBenefitIds: List<String>)

    @Query("DELETE FROM promo_group_benefit_items")
    fun clearTable()

    @Query("SELECT * FROM promo_group_benefit_items where lock = 0")
    fun loadData(): LiveData<List<PromoGroupBenefitItemEntity>>

}
