/*
 * Carries one equipment record that Gson parses from JSON, with its attribute values nested as a
 * list; every field is nullable, so an absent key leaves that field null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class EquipmentResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("extId") val extId: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("salePointExtId") val salePointExtId: String?,
    @SerializedName("qrCode") val qrCode: String?,
    @SerializedName("attributes") val attributes: List<EquipmentAttributesValuesResponse>?
)
