/*
 * Persists and reads quest headers through the local data source. Lists are inserted, the table is
 * cleared in a suspend call, and a single header can be looked up by id.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestHeadersEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestHeadersDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestHeadersRepository

class QuestHeadersRepositoryImpl(private val dataSource : QuestHeadersDataSource) : QuestHeadersRepository {
    override fun insertResponseList(list: List<QuestHeadersEntity>) {
        return dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearQuestHeadersTable()
    }

    /**
     * The nullable result passes straight through from the source, so callers must handle a
     * missing header.
     */
    override fun getQuestHeaderById(questHeaderId: String): QuestHeadersEntity? {
        return dataSource.getQuestHeaderById(questHeaderId)
    }
}
