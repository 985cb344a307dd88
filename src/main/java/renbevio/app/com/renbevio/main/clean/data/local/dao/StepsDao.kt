/*
 * Declares queries on the Steps table for clearing it, deleting by step or by quest header,
 * resetting completion, and reading steps alone or through their quest header type. Single-row
 * writes come from BaseDao.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity

/**
 * Data access for Steps; Room generates StepsDao_Impl from these declarations.
 */
@Dao
interface StepsDao : BaseDao<StepsEntity> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<StepsEntity>)

    @Query("DELETE FROM Steps")
    fun clearStepsTable()

    @Query("DELETE FROM Steps WHERE StepID = :stepID")
    fun deleteByStepID(stepID: String)

    @Query("DELETE FROM Steps WHERE QuestHeaderID = :questHeaderID")
    fun deleteByQuestHeaderID(questHeaderID: String)

    /**
     * Clears Done for every step under that header at once, not for a single step.
     */
    @Query("UPDATE Steps SET Done = 0 WHERE QuestHeaderID = :questHeaderID")
    fun setStepNotDone(questHeaderID: String)

    @Query("SELECT * FROM Steps")
    fun getAll(): Flow<List<StepsEntity>>

    @Query("SELECT SortID FROM Steps WHERE StepID = :stepID")
    fun getSortIDByStepId(stepID: String): Int

    /**
     * Returns one entity, so only the first matching step is used when several share a header
     * type.
     */
    @Query("SELECT * FROM Steps st        LEFT JOIN QuestHeaders qh ON st.QuestHeaderID = qh.ID             WHERE qh.questHeaderTypeId = :typeID")
    fun getByQHeaderTypeId(typeID: Int): StepsEntity

    /**
     * Steps without a quest header are left out; the rest come back in SortId order.
     */
    @Query("SELECT * FROM Steps \n              WHERE QuestHeaderID IS NOT NULL \n              ORDER BY SortId")
    fun getStepsWithQuestHeader(): List<StepsEntity>
}
