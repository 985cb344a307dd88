/*
 * Gson reads a document type from capitalized "ID" and "Name" keys, both nullable.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DocTypesResponse(
    @SerializedName("ID")
    val id: String?,

    @SerializedName("Name")
    val name: String?
)
