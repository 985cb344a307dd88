/*
 * Carries a sale point's total limit and how much of it is used.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable, so callers must handle any missing value.
 */
data class SalePointLimitsResponse(
    @SerializedName("salePointExtId")
    val salePointExtId: String?,
    @SerializedName("totalLimit")
    val totalLimit: Int?,
    @SerializedName("usedLimit")
    val usedLimit: Int?
)
