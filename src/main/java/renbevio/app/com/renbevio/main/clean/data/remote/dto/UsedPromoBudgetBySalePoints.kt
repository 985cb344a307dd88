/*
 * Pairs a sale point's ttExtId with the promo budget it has used, as Gson reads them from JSON.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class UsedPromoBudgetBySalePoints(
    @SerializedName("ttExtId")
    val ttExtId: String,

    @SerializedName("usedPromoBudget")
    val usedPromoBudget: Double
)
