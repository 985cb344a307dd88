/*
 * Holds one visit record as immutable values with no behaviour of its own. Because it is a data
 * class, equals, hashCode and copy use every constructor property, so any two visits with all
 * fields equal count as the same value.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * Dates stay strings and several flags stay Int, so callers must convert them; nullable fields may
 * be absent.
 */
data class VisitsEntity(
    val id: String,
    val ttExtID: String,
    val employeeExtID: String?,
    val begDate: String,
    val endDate: String,
    val visitEndReasonID: String?,
    val visitTypeMS: Int?,
    val uploadDate: String?,
    val sessionID: String?,
    val gpsMatched: Int,
    val start_latitude: Double?,
    val start_longitude: Double?,
    val finish_latitude: Double?,
    val timeInRoad: Int?,
    val finish_longitude: Double?,
    val active: Int,
    val startBatteryLevel: Double?,
    val endBatteryLevel: Double?,
    val resCopy: Int,
    val updateSalePointCoordinates: Int,
    val sent: Int,
    val visitTypeIds: String,
    val enabledInternetOnGpsStep: Boolean?,
    val enabledInternetOnEndGpsVisit: Boolean?,
    val speedInternetOnGpsStep: Double?,
    val speedInternetOnEndGpsVisit: Double?,
    val versionNumber: Int,
    val linkEmployeeId: String?
)
