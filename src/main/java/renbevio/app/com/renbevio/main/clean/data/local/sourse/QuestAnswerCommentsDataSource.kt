/*
 * Forwards QuestAnswerCommentsDao calls to the wrapped dao. getAll hands back the dao's Flow, so
 * collectors receive whatever emissions the dao produces. Insert, list insert and table clearing
 * go straight through.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.QuestAnswerCommentsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestAnswerCommentsEntity
import kotlinx.coroutines.flow.Flow

class QuestAnswerCommentsDataSource(private val dao: QuestAnswerCommentsDao) : QuestAnswerCommentsDao {
    override fun getAll(): Flow<List<QuestAnswerCommentsEntity>> = dao.getAll()

    override fun insert(entity: QuestAnswerCommentsEntity) = dao.insert(entity)

    override fun insertList(list: List<QuestAnswerCommentsEntity>) = dao.insertList(list)

    override fun clearQuestAnswerCommentsTable() = dao.clearQuestAnswerCommentsTable()
}
