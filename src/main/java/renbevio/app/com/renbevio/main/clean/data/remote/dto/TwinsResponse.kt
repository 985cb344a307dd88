/*
 * Gson-parsed twin record pairing a client external ID with a TTExtID.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Fields are mutable vars.
 */
data class TwinsResponse(

    @SerializedName("ID")
    var id: String,

    @SerializedName("ClientExtID")
    var clientExtID: String,

    @SerializedName("TTExtID")
    var ttExtID: String,

    @SerializedName("IsDefaultClient")
    var isDefaultClient : Boolean
)
