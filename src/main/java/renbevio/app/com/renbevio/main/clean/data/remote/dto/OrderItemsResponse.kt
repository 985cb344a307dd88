/*
 * Maps one order line from JSON, carrying its promotions as nested DocOrderPromosResponse entries.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * ID is declared non-nullable, unlike every other field here.
 */
data class OrderItemsResponse(
    @SerializedName("ID")
    val ID : String,
    @SerializedName("ItemID")
    val itemID : String?,
    @SerializedName("Quantity")
    val quantity : Double?,
    @SerializedName("Price")
    val price : Double?,
    @SerializedName("docOrderPromos")
val docOrderPromos : List<DocOrderPromosResponse>?

)
