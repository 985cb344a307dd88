/*
 * Forwards QuestHeadersDao calls to the wrapped dao. getAll returns the dao's Flow of header
 * lists, getQuestHeaderById a single header or null, and the insert and clear methods pass
 * straight through.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestHeadersDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestHeadersEntity
import kotlinx.coroutines.flow.Flow

class QuestHeadersDataSource(private val dao: QuestHeadersDao) : QuestHeadersDao {
    override fun getAll(): Flow<List<QuestHeadersEntity>> = dao.getAll()

    /**
     * A null result from the dao is returned as null, so callers must handle a missing header
     * themselves.
     */
    override fun getQuestHeaderById(id: String): QuestHeadersEntity? = dao.getQuestHeaderById(id)

    override fun insert(entity: QuestHeadersEntity) = dao.insert(entity)

    override fun insertList(list: List<QuestHeadersEntity>) = dao.insertList(list)

    override fun clearQuestHeadersTable() = dao.clearQuestHeadersTable()
}
