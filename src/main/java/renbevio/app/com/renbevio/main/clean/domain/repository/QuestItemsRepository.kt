/*
 * Quest item lookups are returned as Flow. Inserts take either raw response DTOs in bulk or one
 * domain model, the latter returning a Long. Flag updates are keyed by questItemId, ttExtId and
 * channelSaleID. Only clearTable suspends.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.QuestItemsDomain
import kotlinx.coroutines.flow.Flow

interface QuestItemsRepository {

    fun getById(id: String): Flow<QuestItemsDomain?>

    fun getAllPointsOfSales(): Flow<List<QuestItemsDomain>>

    fun insertResponseList(list: List<QuestItemsResponse>)

    fun insert(domain: QuestItemsDomain): Long

    /**
     * value is an Int here, while updateLinkVisibilityById takes a Boolean.
     */
    fun updateObligatory(
        questItemId: String,
        ttExtId: String,
        channelSaleID: String,
        value: Int
    )

    /**
     * linkMasterQuestItemId is nullable, so callers may pass null as well as an id.
     */
    fun updateLinkVisibilityById(
        questItemId: String,
        linkMasterQuestItemId: String?,
        ttExtId: String,
        channelSaleID: String,
        value: Boolean
    )

    suspend fun clearTable()

}
