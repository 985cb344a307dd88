/*
 * One custom discount type as an id and name pair, either of which may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DiscountCustomTypeResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
