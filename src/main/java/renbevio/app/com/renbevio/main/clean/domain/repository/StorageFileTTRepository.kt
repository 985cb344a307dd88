/*
 * Inserts storage file links to points of sale, or clears every such link in a suspend call.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileTTEntity

/**
 * Links of storage files to points of sale.
 */
interface StorageFileTTRepository {
    fun insertResponseList(list: List<StorageFileTTEntity>)

    suspend fun clearTable()
}
