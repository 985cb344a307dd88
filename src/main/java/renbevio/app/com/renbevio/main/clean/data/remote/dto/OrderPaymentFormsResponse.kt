/*
 * Maps one payment form from JSON; unlike the order DTOs, its keys are lowerCamelCase.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * isDefault is declared as a non-nullable Int rather than a Boolean.
 */
data class OrderPaymentFormsResponse(
    @SerializedName("id")
    val id: Int?,
    @SerializedName("extId")
    val extId: String?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("description")
    val description: String?,
    @SerializedName("isDefault")
    val isDefault: Int
)
