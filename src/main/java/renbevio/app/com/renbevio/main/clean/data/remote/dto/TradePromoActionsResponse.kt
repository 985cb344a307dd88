/*
 * Describes one trade promo action parsed by Gson: its identity and names, start and end dates
 * kept as raw strings, type and quantity figures, and nested lists of need-set and benefit entries
 * that Gson builds from the JSON arrays.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class TradePromoActionsResponse(
    @SerializedName("id") val id: String,
    @SerializedName("name") val name: String,
    @SerializedName("description") val description: String,
    @SerializedName("startDate") val startDate: String,
    @SerializedName("endDate") val endDate: String,
    @SerializedName("extId") val extId: String,
    @SerializedName("promoActionTypeId") val promoActionTypeId: Int,
    @SerializedName("needBuy") val needBuy: Double,
    @SerializedName("totalQnt") val totalQnt: Double,
    @SerializedName("giftChoiseAbility") val giftChoiseAbility: Boolean,
    @SerializedName("priority") val priority: Int?,
    @SerializedName("shortName") val shortName: String?,
    @SerializedName("form") val form: Int?,
    @SerializedName("changeNeedOrderToMinValue") val changeNeedOrderToMinValue: Boolean,
    @SerializedName("promoNeedSet") val promoNeedSet: List<TradePromoNeedSetsResponse>,
    @SerializedName("promoBenefit") val promoBenefit: List<TradePromoBenefitsResponse>
)
