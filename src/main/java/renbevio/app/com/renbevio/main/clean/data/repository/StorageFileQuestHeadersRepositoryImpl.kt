/*
 * Forwards storage-file questionnaire-header entities to StorageFileQuestHeadersDataSource for
 * list inserts and table clearing. The entities are passed through without mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestHeadersEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileQuestHeadersDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestHeadersRepository

class StorageFileQuestHeadersRepositoryImpl(private val dataSource: StorageFileQuestHeadersDataSource) : StorageFileQuestHeadersRepository {
    override fun insertResponseList(list: List<StorageFileQuestHeadersEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearStorageFileQuestHeadersTable()
    }
}
