/*
 * Empties the SalePlanItems table and observes the items of one plan; BaseDao supplies row writes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanItemEntity

/**
 * Data access for SalePlanItems; Room generates SalePlanItemsDao_Impl from these declarations.
 */
@Dao
interface SalePlanItemsDao : BaseDao<SalePlanItemEntity> {
    @Query("DELETE FROM SalePlanItems")
    fun clearTable()

    /**
     * A null planId matches nothing and yields an empty list; otherwise the LiveData refreshes
     * whenever SalePlanItems changes.
     */
    @Query("SELECT * FROM SalePlanItems WHERE planId = :planId")
    fun loadData(planId: String?): LiveData<List<SalePlanItemEntity>>
}
