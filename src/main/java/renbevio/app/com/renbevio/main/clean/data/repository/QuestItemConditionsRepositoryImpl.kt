/*
 * Adapts the local quest item conditions source to the domain repository. Inserts convert network
 * responses into entities, reads turn stored rows into domain objects, and updates and deletes
 * pass straight through. Every read, update and delete is narrowed by a ttExtId as well as a quest
 * item id. Clearing by point ids splits the list, so 2,500 ids become three source calls of 999,
 * 999 and 502 ids.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemConditionsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDomain
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestItemConditionsDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemConditionsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.QuestItemConditionsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemConditionsRepository

class QuestItemConditionsRepositoryImpl(
    private val dataSource: QuestItemConditionsDataSource,
) : QuestItemConditionsRepository {

    /**
     * The questItemId, tTExtID and channelSaleID are handed to the mapper together with the
     * response list, so the entities it builds can carry them.
     */
    override fun insertResponseList(questItemId: String, tTExtID: String, channelSaleID: String, list: List<QuestItemConditionsResponse>) = dataSource.insertList(list.toItemEntity(questItemId, tTExtID, channelSaleID))
    override fun insertItem(item: QuestItemConditionsEntity) = dataSource.insertItem(item)
    override suspend fun clearTable() = dataSource.clearTable()
    // Deleted in chunks of 999 ids to stay within the SQLite bound-parameter limit
    override suspend fun clearByPointIds(pointIds: List<String>) = pointIds.chunked(999).forEach { chunk -> dataSource.clearByPointIds(chunk) }

    /**
     * The results of this lookup and the two below are converted to domain objects only after the
     * source query returns.
     */
    override fun getConditionsByQuestItemId(questItemId: String, ttExtId: String): List<QuestItemConditionsDomain> {
        return dataSource.getConditionsByQuestItemId(questItemId, ttExtId).toItemDomain()
    }

    /**
     * Matches any of the given quest item ids within one ttExtId in a single source call, unlike
     * the single-id lookup above.
     */
    override fun getConditionsByQuestItemIds(questItemIds: List<String>, ttExtId: String): List<QuestItemConditionsDomain> {
        return dataSource.getConditionsByQuestItemIds(questItemIds, ttExtId).toItemDomain()
    }

    override fun getConditionsBySlaveQuestItemId(slaveQuestItemId: String, ttExtId: String): List<QuestItemConditionsDomain> {
        return dataSource.getConditionsBySlaveQuestItemId(slaveQuestItemId, ttExtId).toItemDomain()
    }

    /**
     * The new master id comes before the old one. The slave id and ttExtId select which condition
     * rows change.
     */
    override fun updateConditionQuestItemId(newQuestItemId: String, oldQuestItemId: String, slaveQuestItemId: String, ttExtId: String) {
        dataSource.updateConditionQuestItemId(newQuestItemId, oldQuestItemId, slaveQuestItemId, ttExtId)
    }

    /**
     * Mirrors the method above with the roles swapped: the slave id is replaced, while the master
     * questItemId stays fixed as a filter.
     */
    override fun updateConditionSlaveQuestItemId(newSlaveQuestItemId: String, oldSlaveQuestItemId: String, questItemId: String, ttExtId: String) {
        dataSource.updateConditionSlaveQuestItemId(newSlaveQuestItemId, oldSlaveQuestItemId, questItemId, ttExtId)
    }

    /**
     * Removes conditions where the given id appears on either the master side or the slave side,
     * within one ttExtId.
     */
    override fun deleteByMasterOrSlaveQuestItemId(questItemId: String, ttExtId: String) {
        dataSource.deleteByMasterOrSlaveQuestItemId(questItemId, ttExtId)
    }

}
