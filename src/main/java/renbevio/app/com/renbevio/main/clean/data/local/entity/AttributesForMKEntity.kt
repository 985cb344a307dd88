/*
 * Holds attribute values per sale point in Room, with optional display names, sort position and
 * display flag, plus an edit flag.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The pair key lets one attribute hold a different value at each sale point.
 */
@Entity(
    tableName = "AttributesForMK",
    primaryKeys = ["attributeId", "salePointId"]
)
/**
 * Callers that omit isEditable get false.
 */
data class AttributesForMKEntity(
    @ColumnInfo(name = "attributeId")
    val attributeId: String,
    @ColumnInfo(name = "salePointId")
    val salePointId: String,
    @ColumnInfo(name = "value")
    val value: String?,
    @ColumnInfo(name = "originalName")
    val originalName: String?,
    @ColumnInfo(name = "localizedName")
    val localizedName: String?,
    @ColumnInfo(name = "sortId")
    val sortId: Int?,
    @ColumnInfo(name = "showInSalerRoutes")
    val showInSalerRoutes: Int?,
    @ColumnInfo(name = "isEditable")
    val isEditable: Boolean = false
)
