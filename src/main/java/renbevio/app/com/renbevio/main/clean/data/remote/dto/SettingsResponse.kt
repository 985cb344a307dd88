/*
 * Maps one setting from JSON through Gson as a name and value pair with an optional description.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SettingsResponse(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String,
    @SerializedName("descript")
    val descript: String?,
)
