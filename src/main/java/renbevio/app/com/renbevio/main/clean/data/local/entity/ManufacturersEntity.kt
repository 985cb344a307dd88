package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A product manufacturer.
 */
@Entity(tableName = "Manufacturers")
data class ManufacturersEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "Name")
    val name: String?
)
