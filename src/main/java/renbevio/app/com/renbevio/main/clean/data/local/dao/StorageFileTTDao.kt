/*
 * Holds StorageFileTT rows. Inserts of one row or a list replace conflicting rows instead of
 * failing. The clear query empties the table, and getAll is a Flow that emits every row again
 * after each change.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileTTEntity

/**
 * Data access for StorageFileTT; Room generates StorageFileTTDao_Impl from these declarations.
 */
@Dao
interface StorageFileTTDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StorageFileTTEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StorageFileTTEntity>)

    @Query("DELETE FROM StorageFileTT")
    fun clearStorageFileTTTable()

    @Query("SELECT * FROM StorageFileTT")
    fun getAll(): Flow<List<StorageFileTTEntity>>
}
