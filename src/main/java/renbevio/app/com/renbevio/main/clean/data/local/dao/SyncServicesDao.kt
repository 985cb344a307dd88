/*
 * Adds a wipe and an unordered read of all rows to the BaseDao operations for SyncServices. Both
 * calls block, and loadData returns an empty list when the table has no rows.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncServicesEntity

/**
 * Data access for SyncServices; Room generates SyncServicesDao_Impl from these declarations.
 */
@Dao
interface SyncServicesDao : BaseDao<SyncServicesEntity> {
    @Query("DELETE FROM SyncServices")
    fun clearTable()

    @Query("SELECT * FROM SyncServices")
    fun loadData(): List<SyncServicesEntity>
}
