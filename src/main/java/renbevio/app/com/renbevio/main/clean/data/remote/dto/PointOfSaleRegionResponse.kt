/*
 * Gson-parsed id and name of a point-of-sale region, both nullable.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PointOfSaleRegionResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
