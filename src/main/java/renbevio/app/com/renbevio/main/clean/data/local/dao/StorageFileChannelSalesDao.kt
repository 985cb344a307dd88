/*
 * Stores and reads StorageFileChannelSales rows. Both inserts use REPLACE, so a row that conflicts
 * with an existing key overwrites it, and the list insert writes all its rows together. Clearing
 * empties the table, and getAll emits the full table again after each change.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileChannelSalesEntity

/**
 * Data access for StorageFileChannelSales; Room generates StorageFileChannelSalesDao_Impl from these declarations.
 */
@Dao
interface StorageFileChannelSalesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StorageFileChannelSalesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StorageFileChannelSalesEntity>)

    @Query("DELETE FROM StorageFileChannelSales")
    fun clearStorageFileChannelSalesTable()

    @Query("SELECT * FROM StorageFileChannelSales")
    fun getAll(): Flow<List<StorageFileChannelSalesEntity>>
}
