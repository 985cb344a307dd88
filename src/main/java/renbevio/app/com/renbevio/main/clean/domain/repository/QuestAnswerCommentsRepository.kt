/*
 * Local store for answer comment entities: a plain bulk insert and a suspend full wipe.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestAnswerCommentsEntity

interface QuestAnswerCommentsRepository {

    fun insertResponseList(list: List<QuestAnswerCommentsEntity>)

    suspend fun clearTable()

}
