/*
 * Forwards storage-file questionnaire-item entities to StorageFileQuestItemDataSource for list
 * inserts and table clearing. The entities are passed through without mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileQuestItemDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestItemRepository

class StorageFileQuestItemRepositoryImpl(private val dataSource: StorageFileQuestItemDataSource) : StorageFileQuestItemRepository {
    override fun insertResponseList(list: List<StorageFileQuestItemEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearStorageFileQuestItemTable()
    }
}
