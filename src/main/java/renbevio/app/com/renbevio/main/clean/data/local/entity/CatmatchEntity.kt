/*
 * Maps each CodeBasic value to one NameRU text in Room, with CodeBasic as the sole primary key.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = "Catmatch",
    primaryKeys = arrayOf("CodeBasic")
)
class CatmatchEntity(
    @ColumnInfo(name = "CodeBasic")
    val codeBasic: String,
    @ColumnInfo(name = "NameRU")
    val nameRU: String
)
