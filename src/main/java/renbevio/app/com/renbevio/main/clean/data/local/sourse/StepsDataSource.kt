/*
 * Wraps a StepsDao and implements the same interface, so it can stand in wherever the DAO type is
 * expected. Every call, including the lookups and the targeted deletes, is forwarded with its
 * arguments to the injected instance. No state, caching or validation is added, so results and
 * failures come entirely from the wrapped DAO.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.StepsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity
import kotlinx.coroutines.flow.Flow

class StepsDataSource(private val dao: StepsDao) : StepsDao {

    override fun clearStepsTable() = dao.clearStepsTable()

    override fun delete(entity: StepsEntity) = dao.delete(entity)

    override fun delete(entity: List<StepsEntity>) = dao.delete(entity)

    override fun deleteByQuestHeaderID(questHeaderID: String) = dao.deleteByQuestHeaderID(questHeaderID)

    override fun deleteByStepID(stepId: String) = dao.deleteByStepID(stepId)

    override fun getAll(): Flow<List<StepsEntity>> = dao.getAll()

    /**
     * getByQHeaderTypeId and getSortIDByStepId return the single value the wrapped DAO yields,
     * with no lookup or default of their own.
     */
    override fun getByQHeaderTypeId(headerTypeId: Int): StepsEntity = dao.getByQHeaderTypeId(headerTypeId)

    override fun getSortIDByStepId(stepId: String): Int = dao.getSortIDByStepId(stepId)

    override fun getStepsWithQuestHeader(): List<StepsEntity> = dao.getStepsWithQuestHeader()

    override fun insert(entity: StepsEntity) = dao.insert(entity)

    override fun insert(entity: List<StepsEntity>) = dao.insert(entity)

    override fun insertList(list: List<StepsEntity>) = dao.insertList(list)

    override fun insertListIgnore(entity: List<StepsEntity>) = dao.insertListIgnore(entity)

    override fun setStepNotDone(headerId: String) = dao.setStepNotDone(headerId)

    override fun update(entity: StepsEntity) = dao.update(entity)

    override fun update(entity: List<StepsEntity>) = dao.update(entity)
}
