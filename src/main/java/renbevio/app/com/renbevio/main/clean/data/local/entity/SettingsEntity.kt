package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A named setting the server sends, read by name (SELECT Name, Value FROM Settings).
 */
@Entity(tableName = "Settings")
data class SettingsEntity(
    @PrimaryKey
    @ColumnInfo(name = "Name")
    val name: String,
    @ColumnInfo(name = "Value")
    val value: String?,
    @ColumnInfo(name = "Descript")
    val descript: String?
)
