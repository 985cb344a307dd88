/*
 * Inserts storage file rows as given, or deletes all of them in a suspend call.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFilesEntity

/**
 * Storage (document library) files.
 */
interface StorageFilesRepository {
    fun insertResponseList(list: List<StorageFilesEntity>)

    suspend fun clearTable()
}
