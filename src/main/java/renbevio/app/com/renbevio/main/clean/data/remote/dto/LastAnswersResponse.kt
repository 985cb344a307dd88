/*
 * Holds one earlier answer to a quest item, which Gson reads from JSON along with its photo list
 * and creator details.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * The key CreatedByEmployeeFio fills answerCreator, and begDate arrives as a JSON number; every
 * field is var, so code holding an instance can change it after parsing.
 */
data class LastAnswersResponse(
    @SerializedName("questItemId") var questItemId: String,
    @SerializedName("ttExtId") var ttExtId: String,
    @SerializedName("begDate") var begDate: Double,
    @SerializedName("questAnswerId") var questAnswerId: String?,
    @SerializedName("answerText") var answerText: String?,
    @SerializedName("answerComment") var answerComment: String?,
    @SerializedName("CreatedByEmployeeFio") var answerCreator: String?,
    @SerializedName("employeeRole") var employeeRole: String?,
    @SerializedName("photos") var photos: List<String>?,
    @SerializedName("isNewStorage") var isNewStorage: Boolean?
)
