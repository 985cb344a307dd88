/*
 * Gson-parsed id and name of a point-of-sale format, both nullable.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PointOfSaleFormatResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
