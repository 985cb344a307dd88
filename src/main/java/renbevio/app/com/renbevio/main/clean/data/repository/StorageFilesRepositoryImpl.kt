/*
 * Forwards storage-file entities to StorageFilesDataSource for list inserts and table clearing.
 * The entities are passed through unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFilesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFilesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRepository

class StorageFilesRepositoryImpl(private val dataSource: StorageFilesDataSource) : StorageFilesRepository {
    override fun insertResponseList(list: List<StorageFilesEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearStorageFilesTable()
    }
}
