/*
 * Local store for urgent quest items: bulk insert, a full wipe, and a clear limited to the given
 * header ids.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsUrgentEntity

interface QuestItemsUrgentRepository {

    fun insertResponseList(list: List<QuestItemsUrgentEntity>)

    fun clearTable()

    fun clearTableQuestHeaders(headersIds: List<String>)

}
