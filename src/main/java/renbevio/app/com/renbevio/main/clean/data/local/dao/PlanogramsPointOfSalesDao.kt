/*
 * Deletes PlanogramsPointOfSales rows, either all of them or those whose PointOfSaleID is in the
 * list; an empty list deletes none.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsPointOfSalesEntity

@Dao
interface PlanogramsPointOfSalesDao : BaseDao<PlanogramsPointOfSalesEntity> {
    @Query("DELETE FROM PlanogramsPointOfSales")
    fun clearTable()

    @Query("DELETE FROM PlanogramsPointOfSales WHERE PointOfSaleID IN (:salePointIds)")
    fun deleteBySalePointIds(salePointIds: List<String>)
}
