/*
 * Handles promo groups. It deletes them by promo or all at once, offers a blocking read of
 * unlocked rows, and returns the distinct extID values of groups under the given promos.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoGroupEntity

@Dao
interface PromoGroupDao : BaseDao<PromoGroupEntity> {

    @Query("DELETE FROM promo_group WHERE promo IN (:promoIds)")
    fun clearTableByPromoIds(promoIds: List<String>)

    @Query("DELETE FROM promo_group")
    fun clearTable()

    @Query("SELECT * FROM promo_group where lock = 0")
    fun loadData(): List<PromoGroupEntity>

    @Query("SELECT DISTINCT extID FROM promo_group WHERE promo IN (:promoIds)")
    fun getAllPromoGroupsByPromoIds(promoIds: List<String>): List<String>

}
