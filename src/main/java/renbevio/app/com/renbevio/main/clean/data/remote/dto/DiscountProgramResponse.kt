/*
 * Holds one discount program as Gson reads it from JSON, with each property bound to its JSON key
 * by @SerializedName. Besides its own scalar settings, the program nests lists of sale point
 * limits, linked discounts, order-sum tiers and delay tiers, each parsed into its own response
 * class. Begin and end dates arrive as raw strings and are not parsed here.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Only id is declared non-null; every other property, lists included, is nullable, so a missing
 * key leaves null rather than an empty value. Data class equality compares all twenty-two
 * properties.
 */
data class DiscountProgramResponse(
    @SerializedName("id")
    val id: String,

    @SerializedName("name")
    val name: String?,

    @SerializedName("description")
    val description: String?,

    @SerializedName("discountProgramTypeId")
    val discountProgramTypeId: Int?,

    @SerializedName("priority")
    val priority: Int?,

    @SerializedName("contractHeaderId")
    val contractHeaderId: String?,

    @SerializedName("beginDate")
    val beginDate: String?,

    @SerializedName("endDate")
    val endDate: String?,

    @SerializedName("linkItemTypeId")
    val linkItemTypeId: Int?,

    @SerializedName("shortName")
    val shortName: String?,

    @SerializedName("extId")
    val extId: String?,

    @SerializedName("isAutoUse")
    val isAutoUse: Boolean?,

    @SerializedName("isConditionByDiscountItems")
    val isConditionByDiscountItems: Boolean?,

    @SerializedName("beforeDiscountQuestHeaderId")
    val beforeDiscountQuestHeaderId: String?,

    @SerializedName("afterDiscountQuestHeaderId")
    val afterDiscountQuestHeaderId: String?,

    @SerializedName("clientIds")
    val clientIds: List<String>?,

    @SerializedName("discountProgramCustomTypeId")
    val discountProgramCustomTypeId: String?,

    @SerializedName("salePointLimits")
    val salePointLimits: List<SalePointLimitsResponse>?,

    @SerializedName("linkDiscounts")
    val linkDiscounts: List<DiscountProgramLinksResponse>?,

    @SerializedName("discountsForOrder")
    val discountsForOrder: List<DiscountsForOrderResponse>?,

    @SerializedName("discountsForDelay")
    val discountsForDelay: List<DiscountsForDelayResponse>?,

    @SerializedName("channelSaleIds")
    val channelSaleIds: List<String>?,
)
