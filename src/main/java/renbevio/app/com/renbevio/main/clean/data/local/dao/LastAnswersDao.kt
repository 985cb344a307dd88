/*
 * Declares the inserts, clears and reads for LastAnswers, plus a clear of LastAnswerFiles. Both
 * inserts replace rows on key conflict. The reads return Flows that query again whenever
 * LastAnswers changes.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswersEntity

/**
 * Data access for LastAnswers; Room generates LastAnswersDao_Impl from these declarations.
 */
@Dao
interface LastAnswersDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(answer: LastAnswersEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(answers: List<LastAnswersEntity>)

    /**
     * Both deletes run in one transaction, so LastAnswers and LastAnswerFiles are emptied
     * together. If the second delete fails, the first is rolled back.
     */
    @Transaction
    suspend fun clearLastAnswersWithFiles() {
        clearLastAnswersTable()
        clearLastAnswersFilesTable()
    }

    @Query("DELETE FROM LastAnswers")
    suspend fun clearLastAnswersTable()

    @Query("DELETE FROM LastAnswerFiles")
    suspend fun clearLastAnswersFilesTable()

    /**
     * Emits the rows sorted by questItemId.
     */
    @Query("SELECT * FROM LastAnswers ORDER BY questItemId")
    fun getAll(): Flow<List<LastAnswersEntity>>

    @Query("SELECT * FROM LastAnswers WHERE questAnswerId = :questAnswerId")
    fun getByQuestAnswerId(questAnswerId: String?): Flow<LastAnswersEntity>
}
