/*
 * Holds one remnant document parsed from JSON by Gson, with its items nested as
 * RemnantDocumentsDetailsResponse entries; only id is typed non-null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * orderRemnantItems is a var, so the item list can be replaced after parsing.
 */
data class RemnantDocumentsResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("twinId")
    val twinId: String?,
    @SerializedName("ttExtId")
    val ttExtId: String?,
    @SerializedName("docTypeId")
    val docTypeId: String?,
    @SerializedName("createDate")
    val createDate: String?,
    @SerializedName("orderRemnantItems")
    var orderRemnantItems: List<RemnantDocumentsDetailsResponse>?,
    @SerializedName("employeeExtId")
    val employeeExtId: String?,
)
