/*
 * Holds one visit record as it arrives from the remote API, filled in by Gson. Gson matches each
 * property to the JSON key in its SerializedName annotation, so a property name can differ from
 * its key. For example, visitTypeIds is read from "visitTypeIdsV2". Dates stay as raw strings and
 * are not parsed here.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The non-null types mark the core fields: id, begDate, endDate, employeeExtID, ttExtID and
 * gpsMatched. The nullable types cover the battery, coordinate, road-time and internet readings,
 * which may be absent from a record.
 */
data class VisitsResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("begDate")
    val begDate: String,

    @SerializedName("employeeExtID")
    val employeeExtID: String,

    @SerializedName("endDate")
    val endDate: String,

    @SerializedName("sessionID")
    val sessionID: String?,

    @SerializedName("ttExtID")
    val ttExtID: String,

    @SerializedName("uploadDate")
    val uploadDate: String?,

    @SerializedName("visitEndReasonID")
    val visitEndReasonID: String?,

    @SerializedName("visitTypeIdsV2")
    val visitTypeIds: ArrayList<Int>?,

    @SerializedName("visitTypeMS")
    val visitTypeMS: Int?,

    @SerializedName("startBatteryLevel")
    val startBatteryLevel: Double?,
    @SerializedName("endBatteryLevel")
    val endBatteryLevel: Double?,
    @SerializedName("endLatitude")
    val endLatitude: Double?,
    @SerializedName("endLongitude")
    val endLongitude: Double?,
    @SerializedName("startLatitude")
    val startLatitude: Double?,
    @SerializedName("startLongitude")
    val startLongitude: Double?,
    @SerializedName("gpsMatched")
    val gpsMatched: Int,
    @SerializedName("timeInRoad")
    val timeInRoad: Int?,

    @SerializedName("updateSalePointCoordinates")
    val updateSalePointCoordinates: Boolean?,

    @SerializedName("enabledInternetOnGpsStep")
    val enabledInternetOnGpsStep: Boolean?,

    @SerializedName("enabledInternetOnEndGpsVisit")
    val enabledInternetOnEndGpsVisit: Boolean?,

    @SerializedName("speedInternetOnGpsStep")
    val speedInternetOnGpsStep: Double?,

    @SerializedName("speedInternetOnEndGpsVisit")
    val speedInternetOnEndGpsVisit: Double?
)
