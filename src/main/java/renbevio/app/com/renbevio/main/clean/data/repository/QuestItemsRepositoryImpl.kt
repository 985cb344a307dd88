/*
 * Bridges the quest items local source and the domain layer. Reads come back as Flows whose
 * emissions are mapped to domain objects. Writes convert domain objects or network responses into
 * database entities before they are stored. Boolean flags are turned into integers on the way
 * down.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemDBEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestItemsDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestItemsResponse
import renbevio.app.com.renbevio.main.clean.domain.entity.QuestItemsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class QuestItemsRepositoryImpl(
    private val dataSource: QuestItemsDataSource,
) : QuestItemsRepository {

    /**
     * The mapping runs on each emission, so collectors get a freshly mapped domain list every time
     * the source Flow emits.
     */
    override fun getAllPointsOfSales(): Flow<List<QuestItemsDomain>> = dataSource.getAll().map { it.toItem() }
    override fun getById(id: String): Flow<QuestItemsDomain> = dataSource.getById(id).map { it.toItem() }
    /**
     * Returns the Long produced by the source insert, after converting the domain object to an
     * entity.
     */
    override fun insert(domain: QuestItemsDomain): Long = dataSource.insert(domain.toItemEntity())
    override suspend fun clearTable() = dataSource.clearPointsOfSaleTable()
    override fun insertResponseList(list: List<QuestItemsResponse>) = dataSource.insertList(list.toItemDBEntity())
    /**
     * A true value is written as 1 and false as 0. A null linkMasterQuestItemId is passed on as
     * is.
     */
    override fun updateLinkVisibilityById(questItemId: String, linkMasterQuestItemId: String?, ttExtId: String, channelSaleID: String, value: Boolean) {
        dataSource.updateLinkVisibilityById(questItemId, linkMasterQuestItemId, ttExtId, channelSaleID, if (value) 1 else 0)
    }

    /**
     * Unlike link visibility, the obligatory value is already an Int and reaches the source
     * unconverted.
     */
    override fun updateObligatory(questItemId: String, ttExtId: String, channelSaleID: String, value: Int) {
        dataSource.updateObligatory(questItemId, ttExtId, channelSaleID, value)
    }

}
