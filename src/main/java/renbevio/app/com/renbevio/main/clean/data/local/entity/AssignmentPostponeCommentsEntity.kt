/*
 * Maps one postponement comment to a Room row keyed by assignment, visit and timestamp text.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * Two rows collide only when all three key strings match exactly.
 */
@Entity(
    tableName = "AssignmentPostponeComments",
    primaryKeys = arrayOf("PersonalAssignmentId", "VisitId", "DateTime")
)
class AssignmentPostponeCommentsEntity(
    @ColumnInfo(name = "PersonalAssignmentId")
    val personalAssignmentId: String,
    @ColumnInfo(name = "VisitId")
    val visitId: String,
    @ColumnInfo(name = "DateTime")
    val dateTime: String,
    @ColumnInfo(name = "Comment")
    val comment: String
)
