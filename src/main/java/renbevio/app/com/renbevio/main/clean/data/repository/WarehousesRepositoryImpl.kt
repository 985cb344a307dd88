/*
 * Thin local repository for warehouses in which every method forwards to WarehousesDataSource
 * without changing arguments or results. Only getDataCount suspends, while clearing, inserting and
 * the lookups by type id run synchronously on the caller's thread.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.dto.WarehouseShortDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.WarehousesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.WarehousesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.WarehousesRepository

class WarehousesRepositoryImpl(
    private val dataSource: WarehousesDataSource,
) : WarehousesRepository {

    override fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * Does not clear first, unlike the remains repository. Any handling of rows already stored is
     * up to the data source.
     */
    override fun insertResponseList(list: List<WarehousesEntity>) {
        dataSource.insert(list)
    }

    override suspend fun getDataCount(): Long {
        return dataSource.getDataCount()
    }

    override fun getByTypeId(typeId: Int): List<WarehouseShortDto> {
        return dataSource.getByTypeId(typeId)
    }

    /**
     * The return type is nullable, as the source's is. Whatever the source does when typeId has
     * no default passes straight through.
     */
    override fun getDefaultByTypeId(typeId: Int): WarehouseShortDto? {
        return dataSource.getDefaultByTypeId(typeId)
    }
}
