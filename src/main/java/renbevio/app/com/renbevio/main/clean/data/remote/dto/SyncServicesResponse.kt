/*
 * Gson maps one sync service's JSON keys ID, Name and Url onto these fields.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SyncServicesResponse(
    @SerializedName("ID") val id: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("Url") val url: String,
)
