/*
 * Exposes the Stages table: a full wipe, a Flow of all rows that emits again after each change to
 * Stages, and single and list inserts that replace conflicting rows.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.StagesEntity

/**
 * Visit stages.
 */
@Dao
interface StagesDao {
    @Query("DELETE FROM Stages")
    fun clearStagesTable()

    @Query("SELECT * FROM Stages")
    fun getAll(): Flow<List<StagesEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: StagesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StagesEntity>)
}
