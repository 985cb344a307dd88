/*
 * Access to the SalePlanSoldItems table. BaseDao supplies inserts, updates and deletes, and
 * clearTable removes every row in one statement.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.SalePlanSoldItemsEntity

/**
 * Data access for SalePlanSoldItems; Room generates SalePlanSoldItemsDao_Impl from these declarations.
 */
@Dao
interface SalePlanSoldItemsDao : BaseDao<SalePlanSoldItemsEntity> {
    @Query("DELETE FROM SalePlanSoldItems")
    fun clearTable()
}
