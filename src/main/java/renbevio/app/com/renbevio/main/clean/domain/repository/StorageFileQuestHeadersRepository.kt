/*
 * Inserts rows linking storage files to questionnaire headers, or clears all of them in a suspend
 * call.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestHeadersEntity

/**
 * Links of storage files to questionnaire headers.
 */
interface StorageFileQuestHeadersRepository {
    fun insertResponseList(list: List<StorageFileQuestHeadersEntity>)

    suspend fun clearTable()
}
