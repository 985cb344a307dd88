/*
 * Local store for assignment postpone comments. It inserts one entity at a time, and deletes by a
 * pair of visit id and assignment id.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentPostponeCommentsEntity

interface AssignmentPostponeCommentsRepository {

    fun insertItem(item: AssignmentPostponeCommentsEntity)

    fun deleteByVisitId(visitId: String, assignmentId: String)
}
