/*
 * Stores and clears quest answer comments through the local data source. Inserting is an ordinary
 * call, while clearing is suspend and maps to the source's clearQuestAnswerCommentsTable.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestAnswerCommentsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestAnswerCommentsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestAnswerCommentsRepository

class QuestAnswerCommentsRepositoryImpl(private val dataSource : QuestAnswerCommentsDataSource) : QuestAnswerCommentsRepository {
    override fun insertResponseList(list: List<QuestAnswerCommentsEntity>) {
        return dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearQuestAnswerCommentsTable()
    }
}
