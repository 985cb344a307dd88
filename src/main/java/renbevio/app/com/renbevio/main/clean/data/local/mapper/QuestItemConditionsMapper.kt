/*
 * Carries quest item conditions from the network response to the stored entity, then to the domain
 * model, then to the view model. Each stage has a single-item extension and a list extension. Both
 * delegate to a private helper that copies fields by position.
 */
package renbevio.app.com.renbevio.main.clean.data.local.mapper

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemConditionsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemConditionsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.QuestItemConditionsDomain
import renbevio.app.com.renbevio.main.clean.presentation.entity.QuestItemConditionsView

fun QuestItemConditionsResponse.toItemEntity(questItemId: String, tTExtID: String, channelSaleID: String): QuestItemConditionsEntity {
    return mapToEntity(questItemId, tTExtID, channelSaleID, this)
}

/**
 * The same questItemId, tTExtID and channelSaleID are applied to every element, so one call covers
 * only conditions that share these three keys.
 */
fun List<QuestItemConditionsResponse>.toItemEntity(questItemId: String, tTExtID: String, channelSaleID: String): List<QuestItemConditionsEntity> {
    return this.map{it.toItemEntity(questItemId, tTExtID, channelSaleID)}
}

/**
 * The three keys come from the caller, not from the response. A null condition or value is stored
 * as an empty string.
 */
private fun mapToEntity(questItemId: String, tTExtID: String, channelSaleID: String, item: QuestItemConditionsResponse): QuestItemConditionsEntity {
    return QuestItemConditionsEntity(
        questItemId,
        tTExtID,
        channelSaleID,
        item.slaveQuestItemId,
        item.condition?:"",
        item.value?:""
    )
}

fun QuestItemConditionsEntity.toItemDomain(): QuestItemConditionsDomain {
    return mapToDomain(this)
}

fun List<QuestItemConditionsEntity>.toItemDomain(): List<QuestItemConditionsDomain> {
    return this.map{it.toItemDomain()}
}

private fun mapToDomain(item: QuestItemConditionsEntity): QuestItemConditionsDomain {
    return QuestItemConditionsDomain(
        item.questItemId,
        item.ttExtID,
        item.channelSaleID,
        item.slaveQuestItemId,
        item.condition,
        item.value
    )
}

fun QuestItemConditionsDomain.toItemView(): QuestItemConditionsView {
    return mapToView(this)
}

fun List<QuestItemConditionsDomain>.toItemView(): List<QuestItemConditionsView> {
    return this.map{it.toItemView()}
}

/**
 * Copies by position, as mapToDomain does, so the argument order must follow the view's
 * constructor.
 */
private fun mapToView(item: QuestItemConditionsDomain): QuestItemConditionsView {
    return QuestItemConditionsView(
        item.questItemId,
        item.ttExtID,
        item.channelSaleID,
        item.slaveQuestItemId,
        item.condition,
        item.value
    )
}
