/*
 * Gson-mapped product unit entry with a numeric id, a name and a short name, each nullable.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ProductUnitsResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("shortName")
    val shortName: String?
)
