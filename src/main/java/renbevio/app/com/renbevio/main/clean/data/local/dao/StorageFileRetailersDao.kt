/*
 * Adds only a full-table delete for StorageFileRetailers; inserting, updating and deleting single
 * rows or lists come from BaseDao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileRetailersEntity

/**
 * Data access for StorageFileRetailers; Room generates StorageFileRetailersDao_Impl from these declarations.
 */
@Dao
interface StorageFileRetailersDao : BaseDao<StorageFileRetailersEntity> {
    @Query("DELETE FROM StorageFileRetailers")
    fun clearTable()
}
