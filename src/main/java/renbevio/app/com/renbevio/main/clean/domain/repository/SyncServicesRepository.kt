/*
 * Local sync services store: bulk insert plus a suspending clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncServicesEntity

interface SyncServicesRepository {

    fun insertResponseList(list: List<SyncServicesEntity>)

    suspend fun clearTable()
}
