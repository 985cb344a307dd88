package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * The product-group model of a questionnaire item (QuestItemsResponse.pgModel).
 */
data class QuestItemsPGResponse(
    val cat_weight: Double?,
    val activity_freq: String?,
    val activity_measure: String?,
    val plan_co: String?,
    val activity_desc: Int?,
    val activity_typeHQ: Int?,
    val categoryNameEN: String?,
    val categoryPSR2: String?,
    val categoryRD: String?
)
