/*
 * Fetches question-answer comments from a remote repository and stores them locally, converting
 * each response item into a database entity. Fetching and saving are separate calls: a caller
 * first gets the list from the API, then passes it to the save step. The save step can wipe the
 * table before inserting.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.questanswercomments

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestAnswerCommentsEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestAnswerCommentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestAnswerCommentsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestAnswerCommentsRepository
import ua.at.tsvetkov.util.logger.Log

class SaveQuestAnswerCommentsUseCase (
    private val repoRemoteQuestAnswerComments : QuestAnswerCommentsRemoteRepository,
    private val repoLocalQuestAnswerComments : QuestAnswerCommentsRepository
){
    suspend fun getQuestAnswerCommentsFromApi(token: String, userGuid: String, url:String):
            NetworkResponse<List<QuestAnswerCommentsResponse>, String> {
        return repoRemoteQuestAnswerComments.getQuestAnswerComments(token, userGuid, url)
    }

    suspend fun saveQuestAnswerComments(
        QuestAnswerComments: List<QuestAnswerCommentsResponse>,
        clearTables : Boolean
    ):Boolean {
        // Clearing runs before the empty check. A call with clearTables true and an empty list
        // therefore still leaves the table empty and returns true.
        if (clearTables)  clearDataBeforeSave()
        if (QuestAnswerComments.isEmpty()) {
            return true // в ответ пришел пустой список, работа завершена
        }
        val list: List<QuestAnswerCommentsEntity> = QuestAnswerComments.map {
            mapToQuestAnswerCommentsDB(it)
        }
        list.let { repoLocalQuestAnswerComments.insertResponseList(it) }
        Log.d("save QuestAnswerComments ok")
        // Returns true whenever no exception escapes. A failed insert propagates as an exception
        // rather than producing false.
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalQuestAnswerComments.clearTable()
    }

    // МАППЕР
    private fun mapToQuestAnswerCommentsDB(QuestAnswerComments: QuestAnswerCommentsResponse): QuestAnswerCommentsEntity {
        // Only id, questCategoryID and name are copied, by position, so their order must match the
        // entity constructor's parameters.
        return QuestAnswerCommentsEntity(
            QuestAnswerComments.id,

            QuestAnswerComments.questCategoryID,
            QuestAnswerComments.name

        )
    }

}
