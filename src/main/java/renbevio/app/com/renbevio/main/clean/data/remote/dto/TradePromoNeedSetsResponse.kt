/*
 * Gson-parsed record of a product's required order quantity within a promotion group.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson maps needOrderDecimal by its own field name.
 */
data class TradePromoNeedSetsResponse(

    @SerializedName("productId")
    val productId: String,

    @SerializedName("needOrder")
    val needOrder: Double,

    val needOrderDecimal: Double,

    @SerializedName("groupName")
    val groupName: String?,

    @SerializedName("uniqueQntInGroup")
    val uniqueQntInGroup: Double?
)
