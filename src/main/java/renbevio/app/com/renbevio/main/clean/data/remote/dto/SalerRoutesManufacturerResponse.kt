/*
 * Holds one manufacturer of a route stop and its visit length in minutes.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SalerRoutesManufacturerResponse(
    @SerializedName("manufacturerId")
    val manufacturerId: String?,
    @SerializedName("visitDurationMinutes")
    val visitDurationMinutes: Int?
)
