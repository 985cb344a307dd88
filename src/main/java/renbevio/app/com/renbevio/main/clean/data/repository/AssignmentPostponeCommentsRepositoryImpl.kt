/*
 * Implements AssignmentPostponeCommentsRepository over the local
 * AssignmentPostponeCommentsDataSource, inserting single comment entities and deleting them by
 * visit and assignment id.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentPostponeCommentsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.AssignmentPostponeCommentsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentPostponeCommentsRepository

class AssignmentPostponeCommentsRepositoryImpl(
    private val dataSource: AssignmentPostponeCommentsDataSource
) : AssignmentPostponeCommentsRepository {

    override fun insertItem(item: AssignmentPostponeCommentsEntity) {
        return dataSource.insert(item)
    }

    /**
     * Passes both visitId and assignmentId, in that order, to the data source's deleteByVisitId,
     * even though the method name mentions only the visit.
     */
    override fun deleteByVisitId(visitId: String, assignmentId: String) {
        dataSource.deleteByVisitId(visitId, assignmentId)
    }
}
