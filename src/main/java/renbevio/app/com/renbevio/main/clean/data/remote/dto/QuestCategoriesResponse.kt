package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A questionnaire category.
 */
data class QuestCategoriesResponse(
    val id: String,
    val name: String?,
    val calcFlag: Int?,
    val isRepeatingCategory: Boolean
)
