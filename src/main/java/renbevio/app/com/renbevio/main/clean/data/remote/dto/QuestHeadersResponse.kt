/*
 * Holds one questionnaire header as Gson reads it from a remote JSON response; only id and name
 * are declared non-null, and every other field is nullable.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

data class QuestHeadersResponse(
    @SerializedName("ID") val id: String,
    @SerializedName("Name") val name: String,
    @SerializedName("IsMaster") val isMaster: Int?,
    @SerializedName("MasterQuestHeaderId") val masterQuestHeaderId: String?,
    @SerializedName("VisitTypes") val visitTypes: List<String>?,
    @SerializedName("autofillAnswerId") val autofillAnswerId: Int?,
    @SerializedName("questFilter") val questFilter: Int?,
    @SerializedName("questHeaderTypeId") val questHeaderTypeId: Int?,
    @SerializedName("questionnairePurpose") val questionnairePurpose: String?,
    @SerializedName("answerGuide") val answerGuide: String?,
    @SerializedName("answerRecommendDetails") val answerRecommendDetails: String?,
    @SerializedName("commentGuide") val commentGuide: String?,
    @SerializedName("photoGuide") val photoGuide: String?,
    @SerializedName("withLinkQuestItem") val withLinkQuestItem: Boolean?,
    @SerializedName("manufacturerId") val manufacturerId: String?,
    @SerializedName("onlineRecognitionCalculationTypeId") val onlineRecognitionCalculationTypeId: Int?,
)
