/*
 * Maps one JSON line item of a sales document, with Gson reading each property from the key its
 * SerializedName annotation gives.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * All fields are nullable, so keys absent from the JSON arrive as null.
 */
data class SalesDocumentItemsResponse(
    @SerializedName("productId")
    val productId: String?,
    @SerializedName("quantity")
    val quantity: Double?,
    @SerializedName("price")
    val price: Double?,
    @SerializedName("tradePromoActionId")
    val tradePromoActionId: String?,
    @SerializedName("tradePromoReason")
    val tradePromoReason: Int?,
    @SerializedName("discount")
    val discount: Double?,
    @SerializedName("discountHand")
    val discountHand: Double?,
    @SerializedName("discountPromo")
    val discountPromo: Double?,
)
