/*
 * Wraps a single activityId taken from each entry of the activityList array.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class PromoBudgetActivity(
    @SerializedName("activityId")
    val activityId: String
)
