package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A brand of one manufacturer.
 */
@Entity(tableName = "Brands")
data class BrandsEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "Name")
    val name: String?,
    @ColumnInfo(name = "ManufacturerId")
    val manufacturerId: String?
)
