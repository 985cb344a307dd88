package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * codeBasic is the only key column, so each code has one nameRU.
 */
@Entity(
    tableName = "catmatch",
    primaryKeys = arrayOf("codeBasic")
)
class CatmatchEntity(
    @ColumnInfo(name = "codeBasic")
    val codeBasic: String,
    @ColumnInfo(name = "nameRU")
    val nameRU: String
)
