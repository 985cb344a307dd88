/*
 * Inserts storage folder rows, or removes every folder row through a suspend call.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFoldersEntity

/**
 * Storage (document library) folders.
 */
interface StorageFoldersRepository {
    fun insertResponseList(list: List<StorageFoldersEntity>)

    suspend fun clearTable()
}
