/*
 * Describes one stop on a seller's route for a date: arrival and departure, time on point, sort
 * order, point and client ids, and the manufacturers visited.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only routeDate and ttExtID are non-null; times stay strings, and manufacturers may be null
 * rather than empty.
 */
data class SalerRoutesResponse(
    @SerializedName("routeDate")
    val routeDate: String,
    @SerializedName("arrivalTime")
    val arrivalTime: String?,
    @SerializedName("departureTime")
    val departureTime: String?,
    @SerializedName("timeOnPoint")
    val timeOnPoint: Int?,
    @SerializedName("ttSortID")
    val ttSortID: Int?,
    @SerializedName("ttExtID")
    val ttExtID: String,
    @SerializedName("clientExtId")
    val clientExtId: String?,
    @SerializedName("manufacturers")
    val manufacturers: List<SalerRoutesManufacturerResponse>?
)
