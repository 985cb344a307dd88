/*
 * Gson-parsed link between a promotion action and a twin, with optional usage limits.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Either limit may arrive as null.
 */
data class TwinPromoActionsResponse(

    @SerializedName("promoActionId")
    val promoActionId: String,

    @SerializedName("twinId")
    val twinId: String,

    @SerializedName("totalLimit")
    val totalLimit: Int?,

    @SerializedName("usedLimit")
    val usedLimit: Int?
)
