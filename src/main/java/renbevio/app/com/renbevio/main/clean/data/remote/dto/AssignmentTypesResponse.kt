/*
 * Gson-mapped assignment type. Gson sets fields reflectively, so missing keys can leave these
 * non-null properties null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AssignmentTypesResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("isDefault")
    val isDefault: Boolean
)
