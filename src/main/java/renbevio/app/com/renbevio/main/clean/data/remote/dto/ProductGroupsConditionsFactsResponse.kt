/*
 * One fact row in a condition's facts list, pairing productId with ttExtId and an isApplied flag.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ProductGroupsConditionsFactsResponse(
    @SerializedName("productId") val productId: String?,
    @SerializedName("ttExtId") val ttExtId: String?,
    @SerializedName("isApplied") val isApplied: Boolean?,
)
