/*
 * Record of a previous answer to a quest item for a ttId; begDate is a Double, while answer text,
 * comment and creator may be null.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class LastAnswerFilesDomain(
    val questItemId: String,
    val ttId: String,
    val begDate: Double,
    val questAnswerId: String,
    val answerText: String?,
    val answerComment: String?,
    val answerCreator: String?
)
