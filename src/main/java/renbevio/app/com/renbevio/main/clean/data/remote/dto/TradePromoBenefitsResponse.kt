/*
 * Holds one promo benefit entry parsed by Gson from JSON.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TradePromoBenefitsResponse(
    @SerializedName("productId") val productId: String,
    @SerializedName("discount") val discount: Double,
    @SerializedName("giftPrice") val giftPrice: Double,
    @SerializedName("giftQnt") val giftQnt: Double,
    val giftQntDecimal: Double,
    @SerializedName("warehouseId") val warehouseId: String?
)
