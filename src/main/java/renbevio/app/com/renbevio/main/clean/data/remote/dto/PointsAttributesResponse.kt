/*
 * Carries one attribute value for a sale point, parsed by Gson, with its names, sort position and
 * editability.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only value is a var and can be reassigned after parsing; showInSalerRoutes is an Int, not a
 * Boolean.
 */
data class PointsAttributesResponse(
    @SerializedName("attributeId")
    val attributeId: String,
    @SerializedName("salePointId")
    val salePointId: String?,
    @SerializedName("value")
    var value: String?,
    @SerializedName("localizedName")
    val localizedName: String?,
    @SerializedName("originalName")
    val originalName: String?,
    @SerializedName("showInSalerRoutes")
    val showInSalerRoutes: Int?,
    @SerializedName("sortId")
    val sortId: Int?,
    @SerializedName("isEditable")
    val isEditable: Boolean?
)
