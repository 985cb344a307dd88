/*
 * Carries one territorial feature record parsed by Gson; every field is nullable, so callers must
 * handle null for any absent key.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TerritorialFeaturesResponse(
    @SerializedName("territorialFeatureId") val territorialFeatureId: Int?,
    @SerializedName("productId") val productId: String?,
    @SerializedName("sortId") val sortId: Int?,
    @SerializedName("minOrder") val minOrder: Double?,
)
