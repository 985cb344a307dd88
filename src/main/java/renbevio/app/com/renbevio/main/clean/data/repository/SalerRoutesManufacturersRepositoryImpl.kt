/*
 * Delegates saler route manufacturer storage to SalerRoutesManufacturersDataSource: insertList
 * hands the whole list to one insert call, and clearTable empties the table.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalerRoutesManufacturersEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalerRoutesManufacturersDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SalerRoutesManufacturersRepository

class SalerRoutesManufacturersRepositoryImpl(
    private val dataSource: SalerRoutesManufacturersDataSource
) : SalerRoutesManufacturersRepository {
    override fun insertList(list: List<SalerRoutesManufacturersEntity>) {
        dataSource.insert(list)
    }

    /**
     * Unlike insertList, this is a suspend function, so it has to be called from a coroutine.
     */
    override suspend fun clearTable() {
        dataSource.clearTable()
    }

}
