/*
 * One budget line inside PromoBudgetsResponse. It holds the total promoBudget, the amount already
 * used, and that usage split by sale point; objectId may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PromoBudgetItem(
    @SerializedName("objectId")
    val objectId: String?,
    @SerializedName("promoBudget")
    val promoBudget: Double,
    @SerializedName("usedPromoBudget")
    val usedPromoBudget: Double,
    @SerializedName("usedPromoBudgetBySalePoints")
    val usedPromoBudgetBySalePoints: List<UsedPromoBudgetBySalePoints>
)
