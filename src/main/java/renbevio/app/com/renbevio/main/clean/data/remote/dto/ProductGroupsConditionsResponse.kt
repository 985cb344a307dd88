/*
 * Describes one product-group condition as Gson reads it from JSON: display, sort and type fields
 * plus its nested fact rows, with every field nullable.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Keep stops shrinking from renaming the fields that Gson fills by reflection.
 */
@Keep
data class ProductGroupsConditionsResponse(
    @SerializedName("id") val id: String?,
    @SerializedName("name") val name: String?,
    @SerializedName("typeId") val typeId: Int?,
    @SerializedName("periodId") val periodId: Int?,
    @SerializedName("color") val color: String?,
    @SerializedName("sortId") val sortId: Int?,
    @SerializedName("reverseCondition") val reverseCondition: Boolean?,
    @SerializedName("reverseConditionName") val reverseConditionName: String?,
    @SerializedName("facts") val facts: List<ProductGroupsConditionsFactsResponse>?
)
