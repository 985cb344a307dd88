/*
 * One element of a discount program's discountsForDelay list: a day range whose bounds are kept as
 * strings, and the discount it grants.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class DiscountsForDelayResponse(
    @SerializedName("id")
    val id: String?,

    @SerializedName("daysMin")
    val daysMin: String?,

    @SerializedName("daysMax")
    val daysMax: String?,

    @SerializedName("discount")
    val discount: Double?,
)
