/*
 * Keeps the StorageFolders table. Single and list inserts replace conflicting rows rather than
 * failing, the clear query removes every row, and getAll emits the full table again whenever it
 * changes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFoldersEntity

/**
 * Data access for StorageFolders; Room generates StorageFoldersDao_Impl from these declarations.
 */
@Dao
interface StorageFoldersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StorageFoldersEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StorageFoldersEntity>)

    @Query("DELETE FROM StorageFolders")
    fun clearStorageFoldersTable()

    @Query("SELECT * FROM StorageFolders")
    fun getAll(): Flow<List<StorageFoldersEntity>>
}
