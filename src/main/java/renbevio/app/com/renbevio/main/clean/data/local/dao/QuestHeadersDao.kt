/*
 * Declares access to QuestHeaders: replacing inserts of one or many headers, a full wipe, a Flow
 * of every header that re-emits on table changes, and a one-off lookup by ID.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestHeadersEntity

/**
 * Data access for QuestHeaders; Room generates QuestHeadersDao_Impl from these declarations.
 */
@Dao
interface QuestHeadersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(questHeader: QuestHeadersEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(questHeaders: List<QuestHeadersEntity>)

    @Query("DELETE FROM QuestHeaders")
    fun clearQuestHeadersTable()

    @Query("SELECT * FROM QuestHeaders")
    fun getAll(): Flow<List<QuestHeadersEntity>>

    /**
     * Returns null when no header has the given ID.
     */
    @Query("SELECT * FROM QuestHeaders WHERE ID = :questId")
    fun getQuestHeaderById(questId: String): QuestHeadersEntity?
}
