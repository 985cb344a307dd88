/*
 * Holds one stored answer to a quest item within a visit, with its comments and send state.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * The sent, sentLastAnswer and isObligatory fields are non-null Int; answer, comments and the
 * remaining references may be null.
 */
data class QuestAnswersEntity(
    val id: String,
    val visitID: String,
    val questItemID: String,
    val answer: String?,
    val comments: String?,
    val sent: Int,
    val questType: Int?,
    val eq_guid: String?,
    val urg_id: String?,
    val answerCategoryGroupName: String?,
    val sentLastAnswer: Int,
    val isObligatory: Int
)
