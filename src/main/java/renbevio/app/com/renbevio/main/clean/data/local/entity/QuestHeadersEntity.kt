/*
 * Describes a quest header: its name, optional guide texts, and optional links to a master header
 * and manufacturer.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * Only id, name and withLinkQuestItem are non-null; isMaster is a nullable Int while
 * withLinkQuestItem is Boolean.
 */
data class QuestHeadersEntity(
    val id: String,
    val name: String,
    val visitTypes: String?,
    val autofillAnswerId: Int?,
    val questFilter: Int?,
    val masterQuestHeaderId: String?,
    val isMaster: Int?,
    val questHeaderTypeId: Int?,
    val questionnairePurpose: String?,
    val answerGuide: String?,
    val answerRecommendDetails: String?,
    val commentGuide: String?,
    val photoGuide: String?,
    val withLinkQuestItem: Boolean,
    val manufacturerId: String?,
    val onlineRecognitionCalculationTypeId: Int?
)
