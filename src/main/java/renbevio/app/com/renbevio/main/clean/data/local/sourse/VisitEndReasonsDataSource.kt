/*
 * Delegates each VisitEndReasonsDao method straight to the injected dao and adds no logic, so it
 * can stand in wherever a VisitEndReasonsDao is expected.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.VisitEndReasonsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitEndReasonsEntity
import kotlinx.coroutines.flow.Flow

class VisitEndReasonsDataSource (private val dao: VisitEndReasonsDao): VisitEndReasonsDao{

    override fun clearVisitEndReasonsTable() = dao.clearVisitEndReasonsTable()

    /**
     * The Flow is the dao's own and is not collected or transformed here.
     */
    override fun getAll(): Flow<List<VisitEndReasonsEntity>> = dao.getAll()

    override fun insert(entity: VisitEndReasonsEntity) = dao.insert(entity)

    override fun insertList(list: List<VisitEndReasonsEntity>) = dao.insertList(list)
}
