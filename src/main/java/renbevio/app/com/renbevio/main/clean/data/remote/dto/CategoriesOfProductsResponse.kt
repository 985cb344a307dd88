/*
 * Gson maps the id, extId and name keys; all three are nullable, so missing keys become null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CategoriesOfProductsResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("extId")
    val extId: String?,
    @SerializedName("name")
    val name: String?
)
