/*
 * Inserts the storage file links to questionnaire items as given, or empties that table in a
 * suspend call.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestItemEntity

/**
 * Links of storage files to questionnaire items.
 */
interface StorageFileQuestItemRepository {
    fun insertResponseList(list: List<StorageFileQuestItemEntity>)

    suspend fun clearTable()
}
