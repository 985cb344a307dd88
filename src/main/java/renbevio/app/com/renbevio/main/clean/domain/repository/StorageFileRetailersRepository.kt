/*
 * Local store for storage file retailers: bulk insert plus a suspending clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileRetailersEntity

interface StorageFileRetailersRepository {

    fun insertList(list: List<StorageFileRetailersEntity>)

    suspend fun clearTable()
}
