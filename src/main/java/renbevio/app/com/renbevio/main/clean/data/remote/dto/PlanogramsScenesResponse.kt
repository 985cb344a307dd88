/*
 * Holds one scene parsed by Gson: an id, a rectangle from its top-left and bottom-right corners, a
 * colour and a photo name, each null if its key is absent.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PlanogramsScenesResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("topLeftX")
    val topLeftX: Double?,
    @SerializedName("topLeftY")
    val topLeftY: Double?,
    @SerializedName("bottomRightX")
    val bottomRightX: Double?,
    @SerializedName("bottomRightY")
    val bottomRightY: Double?,
    @SerializedName("color")
    val color: String?,
    @SerializedName("photoName")
    val photoName: String?
)
