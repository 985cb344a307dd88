package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A line of a product sub-category.
 */
data class SubCategoryLinesResponse(
    val id: String,
    val subCategoryId: String?,
    val name: String?
)
