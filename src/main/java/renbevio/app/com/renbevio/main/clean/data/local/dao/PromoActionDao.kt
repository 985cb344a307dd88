/*
 * Serves promo_action. It offers a LiveData of unlocked actions, short queries built by the
 * caller, the full actions valid today for one point, and a full clear.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.room.Transaction
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoActionDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.promo.PromoActionShortDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoActionEntity

@Dao
interface PromoActionDao : BaseDao<PromoActionEntity> {

    @Query("SELECT * FROM promo_action where lock = 0")
    fun loadData(): LiveData<List<PromoActionEntity>>

    @RawQuery
    fun getActiveShortPromoActionsByOrderId(query: SupportSQLiteQuery): List<PromoActionShortDto>

    /**
     * Dates are compared as text with todayDate, both ends inclusive, so todayDate must use the
     * stored format. Actions are limited to those linked to ttExtId in promo_sale_points and come
     * out ordered by typeId.
     */
    @Transaction
    @Query(
        """
    SELECT * FROM promo_action 
       where status in ('execution','confirmed') AND lock = 0 
       AND endDate >= :todayDate AND startDate <= :todayDate 
       AND extID in (SELECT DISTINCT promo FROM promo_sale_points where salePoint= :ttExtId)
       ORDER BY typeId"""
    )
    fun loadFullPromoActions(ttExtId: String, todayDate: String): List<PromoActionDto>

    @Query("DELETE FROM promo_action")
    fun clearTable()

}
