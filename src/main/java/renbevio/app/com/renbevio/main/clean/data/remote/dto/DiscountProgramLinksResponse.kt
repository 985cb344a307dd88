/*
 * Pairs a discount program link id with its discount value, both nullable when absent from JSON.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DiscountProgramLinksResponse(
    @SerializedName("id")
    val id: String?,
    @SerializedName("discount")
    val discount: Double?
)
