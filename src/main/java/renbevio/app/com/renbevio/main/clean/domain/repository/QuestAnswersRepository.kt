/*
 * Answers are exposed as LiveData, so observers see table changes. Both deletes are keyed by the
 * pair questItemId and visitId: one removes answers, the other answer photos. Only the full clear
 * suspends.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestAnswersEntity

interface QuestAnswersRepository {

    fun getAllAnswers(): LiveData<List<QuestAnswersEntity>>

    fun deleteAllAnswersByDiscount(questItemId: String, visitId: String)

    fun deleteAllAnswersPhotosByDiscount(questItemId: String, visitId: String)

    suspend fun clearTable()

}
