/*
 * Forwards storage-file retailer table operations to StorageFileRetailersDataSource: a suspend
 * clear of the whole table and a non-suspend insert of an entity list.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileRetailersEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileRetailersDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileRetailersRepository

class StorageFileRetailersRepositoryImpl(private val dataSource: StorageFileRetailersDataSource) : StorageFileRetailersRepository {
    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * The source's insert takes the whole list in one call.
     */
    override fun insertList(list: List<StorageFileRetailersEntity>) {
        dataSource.insert(list)
    }
}
