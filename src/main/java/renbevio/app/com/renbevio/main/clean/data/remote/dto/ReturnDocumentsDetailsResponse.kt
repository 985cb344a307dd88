/*
 * One return line parsed by Gson: product id, a Double quantity that allows fractions, an integer
 * reason id and an optional date.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class ReturnDocumentsDetailsResponse(
    @SerializedName("productId") val productId: String,
    @SerializedName("quantity") val quantity: Double,
    @SerializedName("reasonId") val reasonId: Int,
    @SerializedName("date") val date: String?
)
