/*
 * Gson decodes a photo path and its list of Result entries into this.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RecognitionOnlineResponse(
    @SerializedName("photoPath")
    val photoPath: String,
    @SerializedName("result")
    val result: List<Result>
)
