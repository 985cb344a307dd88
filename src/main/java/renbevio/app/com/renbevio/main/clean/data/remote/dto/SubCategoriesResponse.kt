package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A product sub-category.
 */
data class SubCategoriesResponse(
    val id: String,
    val categoryId: String?,
    val name: String?
)
