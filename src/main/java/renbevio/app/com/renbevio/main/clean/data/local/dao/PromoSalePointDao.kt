/*
 * Links promos to sale points in promo_sale_points. It deletes links by sale point or all at once,
 * offers a LiveData of unlocked links, and returns the distinct promos of the given points.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoSalePointEntity

@Dao
interface PromoSalePointDao : BaseDao<PromoSalePointEntity> {
    @Query("DELETE FROM promo_sale_points WHERE salePoint in (:salePointIds)")
    fun clearTableByPointsIds(salePointIds: List<String>)

    @Query("DELETE FROM promo_sale_points")
    fun clearTable()

    @Query("SELECT * FROM promo_sale_points where lock = 0")
    fun loadData(): LiveData<List<PromoSalePointEntity>>

    /**
     * DISTINCT returns each promo once, even when it covers several of the given points.
     */
    @Query("SELECT distinct promo FROM promo_sale_points WHERE salePoint in (:salePointIds)")
    fun getAllPromoByPointIds(salePointIds: List<String>): List<String>
}
