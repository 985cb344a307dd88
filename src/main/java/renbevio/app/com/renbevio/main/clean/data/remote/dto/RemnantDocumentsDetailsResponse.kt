/*
 * Gson decodes one document detail line into a product id and a Double quantity.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RemnantDocumentsDetailsResponse(
    @SerializedName("productId")
    val productId: String,
    @SerializedName("quantity")
    val quantity: Double
)
