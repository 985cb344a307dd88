/*
 * Holds one warehouse remains row parsed by Gson, pairing a product id with a fractional quantity
 * in mutable properties.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class WarehouseRemainsItemResponse(
    @SerializedName("id")
    var id: String,

    @SerializedName("productId")
    var productId: String,

    @SerializedName("quantity")
    var quantity: Double
)
