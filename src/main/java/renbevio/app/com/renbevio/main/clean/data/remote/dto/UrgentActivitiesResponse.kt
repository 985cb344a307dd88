/*
 * Carries one urgent activity from the remote API as read-only properties that Gson fills from the
 * JSON keys named in each @SerializedName.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Begin and end times are kept as raw strings, so callers must parse them before comparing.
 */
data class UrgentActivitiesResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("questHeaderId")
    val questHeaderId: String,


    @SerializedName("beginDateTime")
    val beginDateTime: String,

    @SerializedName("endDateTime")
    val endDateTime: String,

    @SerializedName("questItemQty")
    val questItemQty: Int,

    @SerializedName("preparationTimeMin")
    val preparationTimeMin: Int,

    @SerializedName("caption")
    val caption: String?,

    @SerializedName("body")
    val body: String?
)
