package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity

/**
 * The last answer given to a quest item at a point of sale.
 */
@Entity(tableName = "LastAnswers", primaryKeys = ["questItemId", "ttId"])
data class LastAnswersEntity(
    val questItemId: String,
    val ttId: String,
    val begDate: Double,
    val questAnswerId: String?,
    val answerText: String?,
    val answerComment: String?,
    val answerCreator: String?,
    val employeeRole: String?
)
