/*
 * One contact from the remote API, tied to a trade point through tradePointExtId.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Property names differ from the JSON keys: contactExtId maps to extID and phoneNumber to phone.
 */
data class ContactsResponse(
    @SerializedName("contactExtId")
    val extID: String,
    @SerializedName("tradePointExtId")
    val ttExtId: String?,
    @SerializedName("comments")
    val comments: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("fio")
    val fio: String?,
    @SerializedName("phoneNumber")
    val phone: String?,
    @SerializedName("position")
    val position: String?

)
