/*
 * One element of a discount program's discountsForOrder list: an order-sum range from sumMin to
 * sumMax and its discount, all nullable doubles.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DiscountsForOrderResponse(
    @SerializedName("id")
    val id: String?,

    @SerializedName("sumMin")
    val sumMin: Double?,

    @SerializedName("sumMax")
    val sumMax: Double?,

    @SerializedName("discount")
    val discount: Double?,
)
