/*
 * Pairs a product id with a whole-number quantity, read from JSON by Gson.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("productId") val productId: String,
    @SerializedName("quantity") val quantity: Int
)
