/*
 * Room table SalerRoutesManufacturers pairing a route row id with a manufacturer id and a visit
 * duration.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

import androidx.room.Entity

/**
 * The composite key allows each salerRouteId and manufacturerId pair only once.
 */
@Entity(
    tableName = "SalerRoutesManufacturers",
    primaryKeys = ["salerRouteId", "manufacturerId"]
)
class SalerRoutesManufacturersEntity(
    val salerRouteId: Int,
    val manufacturerId: String,
    val visitDurationMinutes: Int
)
