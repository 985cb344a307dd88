/*
 * Holds one quest item as the remote API sends it, for Gson to parse. Each property is tied by
 * @SerializedName to its exact JSON key, so a Kotlin property can be renamed freely, but the key
 * strings must keep matching the server. Nested data arrives through pgModel, a single
 * QuestItemsPGResponse, and conditions, a list of QuestItemConditionsResponse; Gson parses both by
 * the same key rules. Nullable types let a key hold null without a Kotlin null check failing
 * later.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

import com.google.gson.annotations.SerializedName

/**
 * Every constructor parameter lacks a default, so the class has no no-argument constructor and
 * Gson creates it without running the constructor. A key missing from the JSON then leaves even a
 * non-null property such as name or ID holding null, and Boolean or Int properties holding false
 * or 0, so code reading them should expect that. The JSON key startQuestion fills isLinkMaster, so
 * the key and the property name differ.
 */
data class QuestItemsResponse(
    @SerializedName("ID")
    var ID: String,
    @SerializedName("Name")
    var name: String,
    @SerializedName("QuestHeaderID")
    var questHeaderID: String,
    @SerializedName("QuestCategoryID")
    var questCategoryID: String?,
    @SerializedName("StartDate")
    var startDate: String,
    @SerializedName("EndDate")
    var endDate: String,
    @SerializedName("PhotoReport")
    var photoReport: Boolean,
    @SerializedName("ChannelSaleID")
    var channelSaleID: String?,
    @SerializedName("AnswerFormatID")
    var answerFormatID: String,
    @SerializedName("AnswerRecommend")
    var answerRecommend: String?,
    @SerializedName("Category")
    var category: String?,
    @SerializedName("Brand")
    var brand: String?,
    @SerializedName("TTExtID")
    var TTExtID: String?,
    @SerializedName("ObligatoryFlag")
    var obligatoryFlag: Int?,
    @SerializedName("SortID")
    var sortID: Int?,
    @SerializedName("CategoryName")
    var categoryName: String?,
    @SerializedName("Mnfct")
    var mnfct: String?,
    @SerializedName("IsNeedDL")
    var isNeedDL: Int?,
    @SerializedName("IsNeedIR")
    var isNeedIR: Int?,
    @SerializedName("IsNeedCS")
    var isNeedCS: Int?,

    @SerializedName("LinkItemTypeId")
    var linkItemTypeId: Int?,
    @SerializedName("LinkItemId")
    var linkItemId: String?,
    @SerializedName("LinkItemName")
    var linkItemName: String?,
    @SerializedName("ProductCategoryId")
    var productCategoryId: String?,
    @SerializedName("ProductCategoryName")
    var productCategoryName: String?,
    @SerializedName("RetailerId")
    var retailerId: String?,
    @SerializedName("ProductPhotoName")
    var productPhotoName: String?,
    @SerializedName("ObligatoryCommentId")
    val obligatoryCommentId: Int?,
    @SerializedName("ObligatoryCommentValue")
    var obligatoryCommentValue: Double?,
    @SerializedName("AutoAnswer")
    var autoAnswer: String?,

    @SerializedName("IsOnLineRecognition")
    var isOnLineRecognition: Int,
    @SerializedName("ProductEAN")
    var productEAN: String?,
    @SerializedName("Description")
    var description: String?,
    @SerializedName("HideRecAnswer")
    var hideRecAnswer: Boolean,
    @SerializedName("CalcAfterIR")
    var calcAfterIR: String?,

    @SerializedName("PhotoQualityCheck")
    var photoQualityCheck: Boolean?,

    @SerializedName("pgModel")
    var pgModel: QuestItemsPGResponse?,

    //Ограничение на отправляемое количество фото
    @SerializedName("IsLimitPhotoNumber")
    var isLimitPhotoNumber: Boolean,
    @SerializedName("HideSkipPhoto")
    var hideSkipPhoto: Boolean,

    //Вопрос связка (главное / зависимое)
    @SerializedName("startQuestion")
    var isLinkMaster: Boolean?,
    @SerializedName("recognitionTypeId")
    var recognitionTypeId: Int?,

    @SerializedName("PhotoObligatoryFormatId")
    var photoObligatoryFormatId: Int?,
    @SerializedName("CommentObligatoryFormatId")
    var commentObligatoryFormatId: Int?,
    @SerializedName("mask")
    var mask: String?,
    @SerializedName("conditions")
    var conditions: List<QuestItemConditionsResponse>?
)
