/*
 * Local store for quest headers. The single-header lookup is synchronous and yields null when no
 * row matches the id.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestHeadersEntity

interface QuestHeadersRepository {

    fun insertResponseList(list: List<QuestHeadersEntity>)

    suspend fun clearTable()

    fun getQuestHeaderById(questHeaderId: String): QuestHeadersEntity?
}
