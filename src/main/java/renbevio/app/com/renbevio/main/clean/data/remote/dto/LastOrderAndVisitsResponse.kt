/*
 * Holds the last order date and last visit date for one extId, kept as the strings the JSON sends,
 * and either may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LastOrderAndVisitsResponse(
    @SerializedName("extId") val extId: String,
    @SerializedName("lastOrderDate") val lastOrderDate: String?,
    @SerializedName("lastVisitDate") val lastVisitDate: String?
                                     )
