/*
 * Carries one quest item from the remote API; Gson fills each property from the JSON key in its
 * @SerializedName, and dates stay raw strings for callers to parse.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson sets fields by reflection, so a key absent from the JSON can leave even a non-null property
 * such as name holding null.
 */
data class UrgQuestItemsResponse(
    @SerializedName("id")
    var id: String,

    @SerializedName("name")
    var name: String,

    @SerializedName("questHeaderId")
    var questHeaderId: String,

    @SerializedName("questCategoryId")
    var questCategoryId: String?,

    @SerializedName("startDate")
    var startDate: String,

    @SerializedName("endDate")
    var endDate: String,

    @SerializedName("photoReport")
    var photoReport: Boolean,

    @SerializedName("planCo")
    var planCo: String?,

    @SerializedName("answerFormatId")
    var answerFormatId: String,

    @SerializedName("answerRecommend")
    var answerRecommend: String?,

    @SerializedName("category")
    var category: String?,

    @SerializedName("brand")
    var brand: String?,

    @SerializedName("obligatoryFlag")
    var obligatoryFlag: Int?,

    @SerializedName("sortId")
    var sortId: Int?,

    @SerializedName("autoAnswer")
    var autoAnswer: String?,

    @SerializedName("isLimitPhotoNumber")
    var isLimitPhotoNumber: Boolean,

    @SerializedName("hideSkipPhoto")
    var hideSkipPhoto: Boolean
)
