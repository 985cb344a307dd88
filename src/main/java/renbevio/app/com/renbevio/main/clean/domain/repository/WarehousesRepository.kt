/*
 * Local warehouse storage: bulk insert, queries by typeId returning WarehouseShortDto projections
 * (a list, or a single nullable default), a suspending row count as Long, and table clearing.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.dto.WarehouseShortDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.WarehousesEntity

interface WarehousesRepository {
    fun insertResponseList(list: List<WarehousesEntity>)
    fun getByTypeId(typeId: Int): List<WarehouseShortDto>
    fun getDefaultByTypeId(typeId: Int): WarehouseShortDto?
    suspend fun getDataCount() :Long
    fun clearTable()
}
