/*
 * Links a sale point's external id to a manufacturer and a visit length in minutes; all fields may
 * be null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PointsOfSaleManufacturersResponse(
    @SerializedName("salePointExtId")
    val salePointExtId: String?,
    @SerializedName("manufacturerId")
    val manufacturerId: String?,
    @SerializedName("visitDurationMinutes")
    val visitDurationMinutes: Int?
)
