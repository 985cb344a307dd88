/*
 * Keeps sync log entries with a sent flag, 0 for unsent and 1 for sent. Entries are inserted, read
 * back through getAllNotSendLogs and later flagged by setLogsSend. getAll offers a live Flow of
 * every entry, and deleteLogAll empties the table.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncLoggerEntity

/**
 * Data access for SyncLogger; Room generates SyncLoggerDao_Impl from these declarations.
 */
@Dao
interface SyncLoggerDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: SyncLoggerEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<SyncLoggerEntity>)

    @Query("DELETE FROM SyncLogger")
    fun deleteLogAll()

    /**
     * Flags every row that is still unsent when it runs, including rows inserted after
     * getAllNotSendLogs was read.
     */
    @Query("update SyncLogger SET sent = 1 where sent = 0")
    suspend fun setLogsSend()

    @Query("SELECT * FROM SyncLogger")
    fun getAll(): Flow<List<SyncLoggerEntity>>

    @Query("SELECT * FROM SyncLogger where sent = 0")
    fun getAllNotSendLogs(): List<SyncLoggerEntity>
}
