/*
 * Maps the support contacts for one ISO code from JSON, with each messenger handle optional and
 * phones given as a list.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only isoCode and phones are declared non-null here.
 */
data class SupportContactsResponse(
    @SerializedName("isoCode")
    val isoCode: String,
    @SerializedName("name")
    val name: String?,
    @SerializedName("email")
    val email: String?,
    @SerializedName("telegram")
    val telegram: String?,
    @SerializedName("viber")
    val viber: String?,
    @SerializedName("whatsapp")
    val whatsapp: String?,
    @SerializedName("phones")
    val phones: List<String>
)
