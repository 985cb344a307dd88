/*
 * Maps product categories to a Room table keyed by ID, where the external ID and name may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "CategoriesOfProducts")
data class CategoriesOfProductsEntity(
    @PrimaryKey
    @ColumnInfo(name = "ID")
    val id: String,
    @ColumnInfo(name = "ExtID")
    val extId: String?,
    @ColumnInfo(name = "Name")
    val name: String?
)
