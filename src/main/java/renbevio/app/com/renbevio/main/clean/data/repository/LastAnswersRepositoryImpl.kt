/*
 * Saves the last questionnaire answers received from the server into local storage, and clears
 * them, through LastAnswersDao.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.LastAnswersEntity
import renbevio.app.com.renbevio.main.clean.data.local.dao.LastAnswersDao
import renbevio.app.com.renbevio.main.clean.data.remote.dto.LastAnswersResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.LastAnswersRepository

class LastAnswersRepositoryImpl(private val dao: LastAnswersDao) : LastAnswersRepository {
    override fun insertResponseList(list: List<LastAnswersResponse>) {
        // Copies each response into a LastAnswersEntity field by field, in constructor order.
        // Adding a field to either class means updating this mapping.
        dao.insertList(list.map { LastAnswersEntity(it.questItemId, it.ttExtId, it.begDate, it.questAnswerId, it.answerText, it.answerComment, it.answerCreator, it.employeeRole) })
    }

    override suspend fun clearLastAnswersWithFiles() {
        dao.clearLastAnswersWithFiles()
    }
}
