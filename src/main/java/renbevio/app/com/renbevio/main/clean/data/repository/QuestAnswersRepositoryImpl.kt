/*
 * Serves quest answers from local storage, with reads returned as LiveData from the source.
 * Deletes are scoped to a quest item and visit: answers go to the source directly, and their photo
 * files go through a raw SQL query built here.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import androidx.lifecycle.LiveData
import androidx.sqlite.db.SimpleSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestAnswersEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestAnswersDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestAnswersRepository

class QuestAnswersRepositoryImpl(private val dataSource : QuestAnswersDataSource) : QuestAnswersRepository {
    override fun getAllAnswers() : LiveData<List<QuestAnswersEntity>> {
       return dataSource.loadData()
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    override fun deleteAllAnswersByDiscount(questItemId: String, visitId: String) {
        dataSource.deleteAllAnswersByDiscount(questItemId, visitId)
    }

    override fun deleteAllAnswersPhotosByDiscount(questItemId: String, visitId: String) {
        // The subquery selects QuestAnswers IDs for the item and visit, and the outer delete
        // removes the Files rows linked by QuestionAnswerID. If those answers are deleted first,
        // the subquery finds no IDs and no files are removed.
        val deleteAllAnsPhotoSql = "DELETE FROM Files WHERE QuestionAnswerID IN (" +
                "SELECT ID FROM QuestAnswers WHERE QuestItemID = ? AND VisitID = ?)"
        // Values are bound rather than concatenated into the SQL, and array order must match the
        // placeholders. For example, questItemId q1 and visitId v1 fill the first and second ? in
        // that order.
        dataSource.deleteAllAnswersPhotosByDiscount(SimpleSQLiteQuery(deleteAllAnsPhotoSql, arrayOf(questItemId, visitId)))
    }
}
