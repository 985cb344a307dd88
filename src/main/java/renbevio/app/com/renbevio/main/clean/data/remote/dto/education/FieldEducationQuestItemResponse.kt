/*
 * Holds one quest item as decoded from a JSON response by Gson, with each property bound through
 * @SerializedName to the exact key it reads. The keys mix PascalCase names such as "ID" and
 * "ObligatoryFlag" with camelCase ones such as "pgModel" and "conditions", and each must match the
 * payload letter for letter. The nested "conditions" array is decoded straight into
 * QuestItemConditionsView objects, so their fields come from the same payload. All properties are
 * var, so callers can change an item after parsing.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.education

import com.google.gson.annotations.SerializedName
import renbevio.app.com.renbevio.main.clean.presentation.entity.QuestItemConditionsView

/**
 * A property name need not match its key: pointOfSaleId reads "TTExtID". With Gson's default
 * reflective adapter, fields are written directly and the constructor's null checks are skipped. A
 * key missing from the JSON therefore leaves a non-null type such as mnfct or conditions holding
 * null. In the same case an Int such as obligatoryFlag stays 0, photoReport stays false, and
 * obligatoryCommentValue stays 0.0. Code reading these values should treat those defaults as
 * possibly absent data.
 */
data class FieldEducationQuestItemResponse(
    @SerializedName("ID")
    var id: String?,
    @SerializedName("Name")
    var name: String?,
    @SerializedName("AnswerFormatID")
    var answerFormatID: String?,
    @SerializedName("AnswerRecommend")
    var answerRecommend: String?,
    @SerializedName("Brand")
    var brand: String?,
    @SerializedName("Category")
    var category: String?,
    @SerializedName("ChannelSaleID")
    var channelSaleID: String?,
    @SerializedName("StartDate")
    var startDate: String?,
    @SerializedName("EndDate")
    var endDate: String?,
    @SerializedName("PhotoReport")
    var photoReport: Boolean,
    @SerializedName("ObligatoryFlag")
    var obligatoryFlag: Int,
    @SerializedName("ObligatoryCommentId")
    var obligatoryCommentId: Int,
    @SerializedName("ObligatoryCommentValue")
    var obligatoryCommentValue: Double,
    @SerializedName("QuestHeaderID")
    var questHeaderID: String?,
    @SerializedName("QuestCategoryID")
    var questCategoryID: String?,
    @SerializedName("TTExtID")
    var pointOfSaleId: String?,
    @SerializedName("SortID")
    var sortID: Int?,
    @SerializedName("CategoryName")
    var categoryName: String?,
    @SerializedName("Mnfct")
    var mnfct: String,
    @SerializedName("IsNeedDL")
    var isNeedDL:Int?,
    @SerializedName("IsNeedIR")
    var isNeedIR:Int?,
    @SerializedName("IsNeedCS")
    var isNeedCS:Int?,
    @SerializedName("IsOnLineRecognition")
    var isOnLineRecognition:Int?,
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
    @SerializedName("AutoAnswer")
    var autoAnswer: String?,
    @SerializedName("ProductEAN")
    var productEAN: String?,
    @SerializedName("Description")
    var description: String?,
    @SerializedName("HideRecAnswer")
    var hideRecAnswer: Boolean?,
    @SerializedName("CalcAfterIR")
    var calcAfterIR: String?,

    @SerializedName("PhotoQualityCheck")
    var photoQualityCheck: Boolean?,

    @SerializedName("IsLimitPhotoNumber")
    var isLimitPhotoNumber: Boolean?,

    @SerializedName("HideSkipPhoto")
    var hideSkipPhoto: Boolean?,

    @SerializedName("PhotoObligatoryFormatId")
    var photoObligatoryFormatId: Int,
    @SerializedName("CommentObligatoryFormatId")
    var commentObligatoryFormatId: Int,
    @SerializedName("pgModel")
    var pgModel: String?,
    @SerializedName("conditions")
    var conditions: List<QuestItemConditionsView>,
    @SerializedName("withLinkQuestItem")
    var withLinkQuestItem: Boolean?,
    @SerializedName("startQuestion")
    var startQuestion: Boolean?,
    @SerializedName("recognitionTypeId")
    var recognitionTypeId: Int?,
)
