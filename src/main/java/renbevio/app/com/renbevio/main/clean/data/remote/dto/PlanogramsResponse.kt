/*
 * Holds one planogram as Gson reads it from JSON, including its sale point ids and a nested list
 * of scenes.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must handle a missing key, including both lists.
 */
data class PlanogramsResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("equipmentAttrId") val equipmentAttrId: String?,
    @SerializedName("equipmentAttrValue") val equipmentAttrValue: String?,
    @SerializedName("photoName") val photoName: String?,
    @SerializedName("salePointExtIds") val salePointExtIds: List<String>?,
    @SerializedName("planogramScenes") val planogramScenes: List<PlanogramsScenesResponse>?
)
