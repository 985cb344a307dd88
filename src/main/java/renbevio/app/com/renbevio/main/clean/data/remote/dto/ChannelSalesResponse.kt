/*
 * Gson maps id and name; only name is declared nullable.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ChannelSalesResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String?
)
