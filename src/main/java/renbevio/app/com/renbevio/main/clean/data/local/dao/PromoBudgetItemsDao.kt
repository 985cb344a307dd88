/*
 * Holds promo budget items and deletes them by tradePromoId, by pointOfSaleId or all at once; an
 * empty IN list deletes nothing.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PromoBudgetItemEntity

@Dao
interface PromoBudgetItemsDao : BaseDao<PromoBudgetItemEntity> {

    @Query("DELETE FROM promo_budget_items WHERE tradePromoId IN (:tradePromoIds)")
    fun clearByActivityIds(tradePromoIds: List<String>)

    @Query("DELETE FROM promo_budget_items WHERE pointOfSaleId IN (:pointOfSaleIds)")
    fun clearByPointOfSaleIds(pointOfSaleIds: List<String>)

    @Query("DELETE FROM promo_budget_items")
    fun clearTable()

}
