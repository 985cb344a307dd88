/*
 * Stores questionnaire categories received from the server through QuestCategoriesDataSource, and
 * clears them on request.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestCategoriesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.QuestCategoriesDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestCategoriesResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestCategoriesRepository

class QuestCategoriesRepositoryImpl(private val dataSource: QuestCategoriesDataSource) : QuestCategoriesRepository {
    override fun insertResponseList(list: List<QuestCategoriesResponse>) {
        // Maps each response to a QuestCategoriesEntity holding id, name, calcFlag and
        // isRepeatingCategory, in that order.
        dataSource.insertList(list.map { QuestCategoriesEntity(it.id, it.name, it.calcFlag, it.isRepeatingCategory) })
    }

    override suspend fun clearTable() {
        dataSource.clearQuestCategoriesTable()
    }
}
