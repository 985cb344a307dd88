/*
 * Forwards manufacturer list inserts and table clearing to ManufacturersDao. The entities are
 * passed through as received, with no conversion.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ManufacturersEntity
import renbevio.app.com.renbevio.main.clean.data.local.dao.ManufacturersDao
import renbevio.app.com.renbevio.main.clean.domain.repository.ManufacturersRepository

class ManufacturersRepositoryImpl(private val dao: ManufacturersDao) : ManufacturersRepository {
    override fun insertResponseList(list: List<ManufacturersEntity>) {
        dao.insertList(list)
    }

    override suspend fun clearTable() {
        dao.clearManufacturersTable()
    }
}
