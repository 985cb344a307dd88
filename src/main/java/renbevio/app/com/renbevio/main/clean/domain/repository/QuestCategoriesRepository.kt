/*
 * Takes categories as server response objects rather than table entities, and clears the whole
 * table in a suspend call.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.QuestCategoriesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.QuestCategoriesResponse

/**
 * Questionnaire categories kept on the device.
 */
interface QuestCategoriesRepository {
    fun insertResponseList(list: List<QuestCategoriesResponse>)

    suspend fun clearTable()
}
