/*
 * Exposes the urgent quest items local source to the domain layer. Entities arrive already built,
 * so no mapping happens here.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsUrgentEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestItemsUrgentDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsUrgentRepository

class QuestItemsUrgentRepositoryImpl(
    private val dataSource: QuestItemsUrgentDataSource
) : QuestItemsUrgentRepository {

    override fun clearTable() = dataSource.clearTable()
    /**
     * Routes inserts to the source's insertListIgnore. The method below passes a list of header
     * ids instead of clearing the whole table.
     */
    override fun insertResponseList(list: List<QuestItemsUrgentEntity>) = dataSource.insertListIgnore(list)
    override fun clearTableQuestHeaders(headersIds: List<String>) = dataSource.clearTableQuestHeaders(headersIds)

}
