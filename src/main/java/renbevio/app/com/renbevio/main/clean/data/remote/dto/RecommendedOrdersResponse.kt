/*
 * Gson decodes one recommended line into a product id, a twin id and a Double quantity, so
 * fractional amounts are kept.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RecommendedOrdersResponse(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("twinId")
    val twinId: String,
    @SerializedName("quantity")
    val quantity: Double
)
