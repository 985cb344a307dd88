package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * One row per attribute and sale point, so one attribute can hold a different Value at each point.
 */
@Entity(
    tableName = "AttributesForMK",
    primaryKeys = ["AttributeId", "SalePointId"]
)
/**
 * isEditable falls back to false when it is not passed.
 */
data class AttributesForMKEntity(
    @ColumnInfo(name = "AttributeId")
    val attributeId: String,
    @ColumnInfo(name = "SalePointId")
    val salePointId: String,
    @ColumnInfo(name = "Value")
    val value: String?,
    @ColumnInfo(name = "OriginalName")
    val originalName: String?,
    @ColumnInfo(name = "LocalizedName")
    val localizedName: String?,
    @ColumnInfo(name = "SortId")
    val sortId: Int?,
    @ColumnInfo(name = "ShowInSalerRoutes")
    val showInSalerRoutes: Int?,
    @ColumnInfo(name = "isEditable")
    val isEditable: Boolean = false
)
