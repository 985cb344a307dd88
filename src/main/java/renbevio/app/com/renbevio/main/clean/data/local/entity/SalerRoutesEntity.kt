/*
 * Room table SalerRoutes, one row per entry, keyed by an integer id that Room generates when a row
 * is inserted with the default 0.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Queries must name the sortID column TTSortID, and every other column by its property name.
 */
@Entity(tableName = "SalerRoutes")
class SalerRoutesEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val arrivalTime: String?,
    val departureTime: String?,
    val timeOnPoint: Int?,
    val ttExtID: String,
    val routeDate: String,
    @ColumnInfo(name = "TTSortID")
    val sortID: Int?,
    val visited: Int,
    val sync: Int,
    val isAddByUser: Int,
    val isEducation: Int,
    val clientExtId: String?
)
