/*
 * Holds a price header's integer default price for one client; only ttExtId is declared nullable,
 * the other fields non-null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class PriceHeaderClientTTsResponse (
    @SerializedName("priceHeaderId") val priceHeaderId: String,
    @SerializedName("defaultPrice") val defaultPrice: Int,
    @SerializedName("clientExtId") val clientExtId: String,
    @SerializedName("ttExtId") val ttExtId: String?
)
