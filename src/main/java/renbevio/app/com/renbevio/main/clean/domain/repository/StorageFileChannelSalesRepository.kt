/*
 * Inserts rows linking storage files to sales channels, or clears that table in a suspend call.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileChannelSalesEntity

/**
 * Links of storage files to sales channels.
 */
interface StorageFileChannelSalesRepository {
    fun insertResponseList(list: List<StorageFileChannelSalesEntity>)

    suspend fun clearTable()
}
