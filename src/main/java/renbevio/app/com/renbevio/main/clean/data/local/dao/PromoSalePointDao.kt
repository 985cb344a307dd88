package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoSalePointEntity

@Dao
interface PromoSalePointDao : BaseDao<PromoSalePointEntity> {
    /**
     * An empty list deletes nothing.
     */
    @Query("DELETE FROM PromoSalePoints WHERE salePointId in (:salePointIds)")
    fun clearTableByPointsIds(salePointIds: List<String>)

    @Query("DELETE FROM PromoSalePoints")
    fun clearTable()

    /**
     * Locked rows are excluded. The LiveData emits again on each table change.
     */
    @Query("SELECT * FROM PromoSalePoints where lock = 0")
    fun loadData(): LiveData<List<PromoSalePointEntity>>

    /**
     * DISTINCT returns each promo once, even when it is linked to several of the points.
     */
    @Query("SELECT distinct promoId FROM PromoSalePoints WHERE salePointId in (:salePointIds)")
    fun getAllPromoByPointIds(salePointIds: List<String>): List<String>
}
