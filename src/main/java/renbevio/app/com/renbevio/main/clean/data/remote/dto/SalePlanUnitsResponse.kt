/*
 * Unit id and name, both nullable, which Gson maps by their SerializedName keys.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class SalePlanUnitsResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
)
