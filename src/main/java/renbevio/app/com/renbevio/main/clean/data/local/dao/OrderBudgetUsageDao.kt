/*
 * Clears OrderBudgetUsage and runs caller-built SQL through @RawQuery, which Room cannot check at
 * compile time. The first column of each result row becomes one string.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.entity.OrderBudgetUsage

@Dao
interface OrderBudgetUsageDao : BaseDao<OrderBudgetUsage> {
    @Query("DELETE FROM OrderBudgetUsage")
    fun clearTable()

    @RawQuery
    fun getOverBudgetOrders(query: SupportSQLiteQuery): List<String>
}
