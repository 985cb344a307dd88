/*
 * Empties and observes the RecommendedOrders table; inserts, updates and deletes of rows come from
 * BaseDao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.entity.RecommendedOrdersEntity

/**
 * Data access for RecommendedOrders; Room generates RecommendedOrdersDao_Impl from these declarations.
 */
@Dao
interface RecommendedOrdersDao : BaseDao<RecommendedOrdersEntity> {
    @Query("DELETE FROM RecommendedOrders")
    fun clearTable()

    /**
     * Room re-runs this query and emits the whole table again each time RecommendedOrders changes,
     * so observers see an empty list after clearTable.
     */
    @Query("SELECT * FROM RecommendedOrders")
    fun loadData(): LiveData<List<RecommendedOrdersEntity>>
}
