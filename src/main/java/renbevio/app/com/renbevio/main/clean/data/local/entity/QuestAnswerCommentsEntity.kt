/*
 * Holds a named record tied to a quest category id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * As a plain class rather than a data class, it compares by reference, not by field values.
 */
class QuestAnswerCommentsEntity(
    val id: String,
    val questCategoryID: String,
    val name: String
)
