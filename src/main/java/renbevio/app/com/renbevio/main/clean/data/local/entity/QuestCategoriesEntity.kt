package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A questionnaire category.
 */
@Entity(tableName = "QuestCategories")
data class QuestCategoriesEntity(
    @PrimaryKey
    @ColumnInfo(name = "ID")
    val id: String,
    @ColumnInfo(name = "Name")
    val name: String?,
    @ColumnInfo(name = "CalcFlag")
    val calcFlag: Int?,
    @ColumnInfo(name = "IsRepeatingCategory")
    val isRepeatingCategory: Boolean
)
