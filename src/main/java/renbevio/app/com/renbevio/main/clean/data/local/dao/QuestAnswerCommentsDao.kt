/*
 * Stores comments on quest answers. It offers a Flow of all rows that emits again after the table
 * changes, single and list inserts that replace rows that clash on key, and a full clear.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestAnswerCommentsEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface QuestAnswerCommentsDao {
    @Query("select * From quest_answer_comments")
    fun getAll(): Flow<List<QuestAnswerCommentsEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: QuestAnswerCommentsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<QuestAnswerCommentsEntity>)

    @Query("Delete From quest_answer_comments")
    fun clearQuestAnswerCommentsTable()
}
