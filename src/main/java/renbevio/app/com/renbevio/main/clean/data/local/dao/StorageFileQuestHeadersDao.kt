/*
 * Keeps the StorageFileQuestHeaders table. Inserts replace any conflicting row rather than
 * failing, and a list is written as one batch. The clear query removes every row, and getAll is a
 * Flow that emits the whole table again whenever it changes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestHeadersEntity

/**
 * Data access for StorageFileQuestHeaders; Room generates StorageFileQuestHeadersDao_Impl from these declarations.
 */
@Dao
interface StorageFileQuestHeadersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StorageFileQuestHeadersEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StorageFileQuestHeadersEntity>)

    @Query("DELETE FROM StorageFileQuestHeaders")
    fun clearStorageFileQuestHeadersTable()

    @Query("SELECT * FROM StorageFileQuestHeaders")
    fun getAll(): Flow<List<StorageFileQuestHeadersEntity>>
}
