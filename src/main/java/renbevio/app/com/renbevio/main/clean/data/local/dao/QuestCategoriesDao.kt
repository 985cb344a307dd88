/*
 * Declares access to QuestCategories: inserts that replace conflicting rows, a full wipe, and a
 * Flow of all rows that emits again each time the table changes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestCategoriesEntity

/**
 * Data access for QuestCategories; Room generates QuestCategoriesDao_Impl from these declarations.
 */
@Dao
interface QuestCategoriesDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(questCategory: QuestCategoriesEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(questCategories: List<QuestCategoriesEntity>)

    @Query("DELETE FROM QuestCategories")
    fun clearQuestCategoriesTable()

    /**
     * Each emission carries the whole table as re-read after a change, not only the rows that
     * changed.
     */
    @Query("SELECT * FROM QuestCategories")
    fun getAll(): Flow<List<QuestCategoriesEntity>>
}
