/*
 * Declares operations on QuestAnswers: wiping the table, deleting one visit's answers for a
 * QuestItemID, setting the Answer text of one row by ID, observing all rows as LiveData, and
 * loading a visit's answers for a list of QuestItemIDs.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import androidx.room.RawQuery
import androidx.lifecycle.LiveData
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestAnswersEntity

/**
 * Data access for QuestAnswers; Room generates QuestAnswersDao_Impl from these declarations.
 */
@Dao
interface QuestAnswersDao : BaseDao<QuestAnswersEntity> {
    @Query("DELETE FROM QuestAnswers")
    fun clearTable()

    @Query("DELETE FROM QuestAnswers WHERE QuestItemID = :discountID AND VisitID = :visitGuid")
    fun deleteAllAnswersByDiscount(discountID: String, visitGuid: String)

    @Query("UPDATE QuestAnswers SET Answer = :answer WHERE ID = :id")
    fun updateAnswer(id: String, answer: String)

    @Query("SELECT * FROM QuestAnswers")
    fun loadData(): LiveData<List<QuestAnswersEntity>>

    @Query("SELECT * FROM QuestAnswers WHERE VisitID = :visitGuid AND QuestItemID IN (:QuestItemID)")
    fun getAnswersByVisitAndQuests(QuestItemID: List<String>, visitGuid: String): List<QuestAnswersEntity>

    /**
     * Runs whatever SQL the caller builds into the SupportSQLiteQuery, so Room cannot check the
     * statement or its arguments ahead of time.
     */
    @RawQuery
    fun deleteAllAnswersPhotosByDiscount(query: SupportSQLiteQuery): Boolean
}
