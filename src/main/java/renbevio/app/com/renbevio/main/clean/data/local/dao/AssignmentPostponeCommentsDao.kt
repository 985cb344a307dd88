/*
 * Adds one delete to the BaseDao operations: it removes the postponement comment rows that match
 * both a visit and an assignment.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query

import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentPostponeCommentsEntity

@Dao
interface AssignmentPostponeCommentsDao : BaseDao<AssignmentPostponeCommentsEntity> {
    @Query("DELETE FROM AssignmentPostponeComments WHERE visitId = :visitId AND assignmentId =:assignmentId")
    fun deleteByVisitId(visitId: String, assignmentId: String)
}
