/*
 * Gson maps the id and name keys; both are nullable, so a missing key yields null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class AssignmentDefaultNamesResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("name")
    val name: String?
)
