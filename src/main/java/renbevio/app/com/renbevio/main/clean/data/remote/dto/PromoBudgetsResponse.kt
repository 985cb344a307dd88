/*
 * A top-level promo budget record read by Gson. It holds its PromoBudgetItem lines, and the JSON
 * key activityList is mapped to promoBudgetActivities, which is the only nullable field here.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PromoBudgetsResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("activityId")
    val activityId: String,
    @SerializedName("activityTypeId")
    val activityTypeId: Int,
    @SerializedName("optionId")
    val optionId: Int,
    @SerializedName("levelId")
    val levelId: Int,
    @SerializedName("isSeparate")
    val isSeparate: Boolean,
    @SerializedName("promoBudgetItems")
    val promoBudgetItems: List<PromoBudgetItem>,
    @SerializedName("activityList")
    val promoBudgetActivities: List<PromoBudgetActivity>?
)
