package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A sub-category of a product category.
 */
@Entity(tableName = "SubCategories")
data class SubCategoriesEntity(
    @PrimaryKey
    val id: String,
    val categoryId: String?,
    val name: String?
)
