/*
 * Gson maps codeBasic and nameRU. Gson ignores Kotlin nullability, so absent keys still yield
 * null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class CatmatchResponse(
    @SerializedName("codeBasic")
    val codeBasic: String,
    @SerializedName("nameRU")
    val nameRU: String
)
