/*
 * Forwards storage-file TT entities to StorageFileTTDataSource for list inserts and table
 * clearing. The entities are passed through unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileTTEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileTTDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileTTRepository

class StorageFileTTRepositoryImpl(private val dataSource: StorageFileTTDataSource) : StorageFileTTRepository {
    override fun insertResponseList(list: List<StorageFileTTEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearStorageFileTTTable()
    }
}
