/*
 * Manages StorageFileQuestItem rows. Single and list inserts overwrite conflicting rows through
 * REPLACE, and the list goes in as one batch. Clearing deletes every row, while getAll streams the
 * complete table and emits again after every write to it.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestItemEntity

/**
 * Data access for StorageFileQuestItem; Room generates StorageFileQuestItemDao_Impl from these declarations.
 */
@Dao
interface StorageFileQuestItemDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(item: StorageFileQuestItemEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StorageFileQuestItemEntity>)

    @Query("DELETE FROM StorageFileQuestItem")
    fun clearStorageFileQuestItemTable()

    @Query("SELECT * FROM StorageFileQuestItem")
    fun getAll(): Flow<List<StorageFileQuestItemEntity>>
}
