/*
 * Fetches urgent question items for a question header from the remote repository and stores them
 * locally. A caller first awaits loadQuestItemsUrgentByQHFromApi, then passes the returned list to
 * saveQuestItemsUrgent. That method converts each item to a QuestItemsUrgentEntity and hands the
 * whole list to the local repository in a single insertResponseList call.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.urgentquestions

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestItemsUrgentEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.UrgQuestItemsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.UrgQuestionsGetBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsUrgentRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.QuestItemsUrgentRepository

import ua.at.tsvetkov.util.logger.Log

class SaveQuestItemsUrgentUseCase(private val repoRemoteQuestItemsUrgent: QuestItemsUrgentRemoteRepository, private val repoLocalQuestItemsUrgent: QuestItemsUrgentRepository) {

    /**
     * Passes all three arguments straight to the remote repository; the result wraps either the
     * item list or a String error.
     */
    suspend fun loadQuestItemsUrgentByQHFromApi(token: String, urgQuestionsGetBody: UrgQuestionsGetBody, url: String): NetworkResponse<List<UrgQuestItemsResponse>, String> {
        return repoRemoteQuestItemsUrgent.getQuestItemsUrgent(token, urgQuestionsGetBody, url)
    }

    /**
     * Returns true once insertResponseList has returned, so an empty input list still gives an
     * empty insert and true.
     */
    fun saveQuestItemsUrgent(data: List<UrgQuestItemsResponse>): Boolean {
        repoLocalQuestItemsUrgent.insertResponseList(data.map { mapToQuestItemsUrgentDB(it) })
        Log.d("save saveQuestItemsUrgent ok")
        return true
    }

    /**
     * Builds the entity by position, so the argument order must match the entity constructor. Null
     * answerRecommend, category and questCategoryId become empty strings, and null obligatoryFlag
     * and sortId become 0; all other fields are copied as they are.
     */
    private fun mapToQuestItemsUrgentDB(questItemsUrgentResponse: UrgQuestItemsResponse): QuestItemsUrgentEntity {
        return QuestItemsUrgentEntity(
            questItemsUrgentResponse.id,
            questItemsUrgentResponse.name,
            questItemsUrgentResponse.answerRecommend ?: "",
            questItemsUrgentResponse.answerFormatId,
            questItemsUrgentResponse.brand,
            questItemsUrgentResponse.category ?: "",
            questItemsUrgentResponse.endDate,
            questItemsUrgentResponse.startDate,
            questItemsUrgentResponse.obligatoryFlag ?: 0,
            questItemsUrgentResponse.photoReport,
            questItemsUrgentResponse.planCo,
            questItemsUrgentResponse.questCategoryId ?: "",
            questItemsUrgentResponse.autoAnswer,
            questItemsUrgentResponse.questHeaderId,
            questItemsUrgentResponse.sortId ?: 0,
            questItemsUrgentResponse.isLimitPhotoNumber,
            questItemsUrgentResponse.hideSkipPhoto
        )
    }
}
