/*
 * Local store for saler route manufacturers: bulk insert of entities and a suspending clear.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesManufacturersEntity

interface SalerRoutesManufacturersRepository {
    fun insertList(list: List<SalerRoutesManufacturersEntity> )
    suspend fun clearTable()
}
