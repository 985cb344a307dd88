/*
 * Holds one rating record that Gson decodes from JSON. It carries a year and month, a full name
 * and route, several Double score parts with a total, an Int rating, and training counts with
 * their subjects.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class RatingResponse(
    @SerializedName("year")
    val year: Int?,
    @SerializedName("month")
    val month: Int?,
    @SerializedName("fullName")
    val fullName: String?,
    @SerializedName("route")
    val route: String?,
    @SerializedName("storeCheckRes")
    val storeCheckRes: Double?,
    @SerializedName("personalAchievementRes")
    val personalAchievementRes: Double?,
    @SerializedName("initiativeRes")
    val initiativeRes: Double?,
    @SerializedName("categoricalRes")
    val categoricalRes: Double?,
    @SerializedName("otherRes")
    val otherRes: Double?,
    @SerializedName("totalRes")
    val totalRes: Double?,
    @SerializedName("rating")
    val rating: Int?,
    @SerializedName("recTrainingCount")
    val recTrainingCount: Int?,
    @SerializedName("trainingSubject")
    val trainingSubject: String?,
    @SerializedName("recTrainingPlanCount")
    val recTrainingPlanCount: Int?,
    @SerializedName("recTrainingDoneCount")
    val recTrainingDoneCount: Int?,
    @SerializedName("recTrainingRemainCount")
    val recTrainingRemainCount: Int?,
    @SerializedName("recTrainingRemainSubject")
    val recTrainingRemainSubject: String?
)
