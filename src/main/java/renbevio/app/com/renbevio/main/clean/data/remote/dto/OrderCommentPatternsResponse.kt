/*
 * Holds one order comment pattern read by Gson: an id and a name, both nullable.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class OrderCommentPatternsResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?
)
