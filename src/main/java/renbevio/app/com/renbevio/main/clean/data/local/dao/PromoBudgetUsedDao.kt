/*
 * Clears recorded budget use per sale point, by point, by activity or entirely.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetUsedBySalePoint

@Dao
interface PromoBudgetUsedDao : BaseDao<PromoBudgetUsedBySalePoint> {

    @Query(
        """
        DELETE FROM promo_budget_used_by_sale_point 
        WHERE pointOfSaleId IN (:pointOfSaleIds)
        """
    )
    fun clearByPointOfSaleIds(pointOfSaleIds: List<String>)

    @Query("DELETE FROM promo_budget_used_by_sale_point")
    fun clearTable()

    /**
     * Finds the budget items through promo_budget_items, so it must run before
     * PromoBudgetItemsDao.clearByActivityIds removes those items, or it deletes nothing.
     */
    @Query(
        """
        DELETE FROM promo_budget_used_by_sale_point 
        WHERE promoBudgetItemId IN 
        ( SELECT promoBudgetItemId 
          FROM promo_budget_items 
          WHERE tradePromoId IN (:activityIds) )
        """
    )
    fun clearWithPromoBudgetItemsByActivityIds(activityIds: List<String>)

}
