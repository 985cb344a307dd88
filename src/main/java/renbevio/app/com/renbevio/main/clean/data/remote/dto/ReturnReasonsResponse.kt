/*
 * Describes one return reason, including a needDateCheck flag; every field is nullable, so missing
 * keys parse as null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ReturnReasonsResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("abbreviation")
    val abbreviation: String?,
    @SerializedName("needDateCheck")
    val needDateCheck: Boolean?
)
