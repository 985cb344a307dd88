package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A line of a product sub-category.
 */
@Entity(tableName = "SubCategoryLines")
data class SubCategoryLinesEntity(
    @PrimaryKey
    val id: String,
    val subCategoryId: String?,
    val name: String?
)
