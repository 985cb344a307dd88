package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A sub-brand of one brand.
 */
@Entity(tableName = "SubBrands")
data class SubBrandsEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = "Name")
    val name: String?,
    @ColumnInfo(name = "BrandId")
    val brandId: String?
)
