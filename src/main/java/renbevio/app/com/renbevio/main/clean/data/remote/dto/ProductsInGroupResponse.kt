/*
 * Gson fills this holder of five optional identifier strings from JSON; all fields are nullable,
 * so a missing key or a JSON null leaves that field null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ProductsInGroupResponse(
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("channelId")
    val channelId: String?,
    @SerializedName("retailerId")
    val retailerId: String?,
    @SerializedName("ttExtId")
    val ttExtId: String?,
    @SerializedName("territorialFeatureId")
    val territorialFeatureId: String?,
)
