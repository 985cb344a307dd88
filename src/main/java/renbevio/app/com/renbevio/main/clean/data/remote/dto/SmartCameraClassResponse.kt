/*
 * Maps one smart camera class from JSON: its class name, a translated label and an optional
 * exclusion group number.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SmartCameraClassResponse(
    @SerializedName("className")
    val className: String,
    @SerializedName("translate")
    val translate: String,
    @SerializedName("exclusionGroup")
    val exclusionGroup: Int?
)
