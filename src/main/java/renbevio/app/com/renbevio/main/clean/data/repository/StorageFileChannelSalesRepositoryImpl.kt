/*
 * Forwards storage-file channel-sales entities to StorageFileChannelSalesDataSource for list
 * inserts and table clearing. The entities are passed through without any mapping.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileChannelSalesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StorageFileChannelSalesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileChannelSalesRepository

class StorageFileChannelSalesRepositoryImpl(private val dataSource: StorageFileChannelSalesDataSource) : StorageFileChannelSalesRepository {
    override fun insertResponseList(list: List<StorageFileChannelSalesEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearStorageFileChannelSalesTable()
    }
}
