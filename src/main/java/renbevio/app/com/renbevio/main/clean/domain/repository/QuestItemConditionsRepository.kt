/*
 * Stores links between a master quest item and a slave quest item. Every read, update and delete
 * is scoped by ttExtId. Reads go by master id, by a list of master ids, or by slave id, and return
 * domain models. Only the two clears suspend; all other members are plain calls.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemConditionsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemConditionsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.QuestItemConditionsDomain

interface QuestItemConditionsRepository {

    /**
     * Unlike insertItem, this takes remote response DTOs plus three id strings instead of ready
     * entities. Any mapping to stored rows therefore belongs to the implementation.
     */
    fun insertResponseList(
        questItemId: String,
        tTExtID: String,
        channelSaleID: String,
        list: List<QuestItemConditionsResponse>
    )

    fun insertItem(item: QuestItemConditionsEntity)

    fun getConditionsByQuestItemId(
        questItemId: String,
        ttExtId: String
    ): List<QuestItemConditionsDomain>

    fun getConditionsByQuestItemIds(
        questItemIds: List<String>,
        ttExtId: String
    ): List<QuestItemConditionsDomain>

    fun getConditionsBySlaveQuestItemId(
        slaveQuestItemId: String,
        ttExtId: String
    ): List<QuestItemConditionsDomain>

    /**
     * Rewrites the master side from oldQuestItemId to newQuestItemId. The rewrite is limited to
     * the pair identified by slaveQuestItemId within ttExtId.
     */
    fun updateConditionQuestItemId(
        newQuestItemId: String,
        oldQuestItemId: String,
        slaveQuestItemId: String,
        ttExtId: String
    )

    /**
     * Mirror of updateConditionQuestItemId: rewrites the slave side from oldSlaveQuestItemId to
     * newSlaveQuestItemId for the given master questItemId within ttExtId.
     */
    fun updateConditionSlaveQuestItemId(
        newSlaveQuestItemId: String,
        oldSlaveQuestItemId: String,
        questItemId: String,
        ttExtId: String
    )

    /**
     * Matches the id against both columns, so one call removes links where the item is master as
     * well as where it is slave.
     */
    fun deleteByMasterOrSlaveQuestItemId(questItemId: String, ttExtId: String)

    suspend fun clearTable()

    suspend fun clearByPointIds(pointIds: List<String>)

}
