/*
 * Forwards storage-folder entities to StorageFoldersDataSource for list inserts and table
 * clearing. The entities are passed through unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFoldersEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFoldersDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFoldersRepository

class StorageFoldersRepositoryImpl(private val dataSource: StorageFoldersDataSource) : StorageFoldersRepository {
    override fun insertResponseList(list: List<StorageFoldersEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearStorageFoldersTable()
    }
}
