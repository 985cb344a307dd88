/*
 * Holds one license record read from JSON by Gson, which maps each key named in @SerializedName to
 * the matching property.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is non-nullable; validFrom and validTill stay raw strings, not parsed dates.
 */
data class LicensesResponse (
    @SerializedName("id")val id: String,
    @SerializedName("extId")val extId: String?,
    @SerializedName("clientExtId")val clientExtId: String?,
    @SerializedName("salePointExtId")val salePointExtId: String?,
    @SerializedName("descript")val descript: String?,
    @SerializedName("validFrom")val validFrom: String?,
    @SerializedName("validTill")val validTill: String?
)
