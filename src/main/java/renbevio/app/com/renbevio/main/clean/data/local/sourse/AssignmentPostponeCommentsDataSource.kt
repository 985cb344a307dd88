/*
 * Implements AssignmentPostponeCommentsDao by passing each call to the wrapped dao with the same
 * arguments. It adds no validation, batching or threading of its own.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.AssignmentPostponeCommentsDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentPostponeCommentsEntity

class AssignmentPostponeCommentsDataSource(private val dao: AssignmentPostponeCommentsDao) : AssignmentPostponeCommentsDao {

    override fun delete(entity: AssignmentPostponeCommentsEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<AssignmentPostponeCommentsEntity>) {
        dao.delete(entity)
    }

    /**
     * Both ids reach the dao in the same order they arrive. This method does not check them for
     * blank values.
     */
    override fun deleteByVisitId(visitId: String, assignmentId: String) {
        dao.deleteByVisitId(visitId, assignmentId)
    }

    override fun insert(entity: AssignmentPostponeCommentsEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<AssignmentPostponeCommentsEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<AssignmentPostponeCommentsEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun update(entity: AssignmentPostponeCommentsEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<AssignmentPostponeCommentsEntity>) {
        dao.update(entity)
    }
}
