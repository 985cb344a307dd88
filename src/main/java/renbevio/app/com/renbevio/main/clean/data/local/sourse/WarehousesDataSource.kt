/*
 * Mirrors WarehousesDao by forwarding each call to the wrapped dao and keeps only that reference
 * as state.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.WarehousesDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.WarehouseShortDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.WarehousesEntity

class WarehousesDataSource (private val dao: WarehousesDao): WarehousesDao{

    override fun clearTable()=dao.clearTable()

    override fun delete(entity: WarehousesEntity)=dao.delete(entity)

    override fun delete(entity: List<WarehousesEntity>)=dao.delete(entity)

    override fun getByTypeId(typeId: Int): List<WarehouseShortDto> = dao.getByTypeId(typeId)

    /**
     * Stays a suspend function, so it must be called from a coroutine; the other members here are
     * ordinary functions.
     */
    override suspend fun getDataCount(): Long = dao.getDataCount()

    /**
     * May return null; unlike getByTypeId, which yields a list, this forwards a single optional
     * result.
     */
    override fun getDefaultByTypeId(typeId: Int): WarehouseShortDto? = dao.getDefaultByTypeId(typeId)

    override fun insert(entity: WarehousesEntity)=dao.insert(entity)

    override fun insert(entity: List<WarehousesEntity>)=dao.insert(entity)

    override fun insertListIgnore(entity: List<WarehousesEntity>)=dao.insertListIgnore(entity)

    override fun loadData(): List<WarehousesEntity> = dao.loadData()

    override fun update(entity: WarehousesEntity)=dao.update(entity)

    override fun update(entity: List<WarehousesEntity>)=dao.update(entity)
}
