package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.dto.WarehouseShortDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.WarehousesEntity

/**
 * Warehouses live in the Stocks table, which TempOrderItemsDao also reads for warehouse names.
 */
@Dao
interface WarehousesDao: BaseDao<WarehousesEntity> {
    @Query("DELETE FROM Warehouses")
    fun clearTable()

    @Query("SELECT * FROM Warehouses")
    fun loadData(): List<WarehousesEntity>

    @Query("SELECT ExtID, extID, Name, typeId, isDefault FROM Warehouses WHERE typeId = :typeId")
    fun getByTypeId(typeId: Int): List<WarehouseShortDto>

    @Query("SELECT * FROM Warehouses WHERE typeId = :typeId AND isDefault = 1 ORDER BY Name")
    fun getDefaultByTypeId(typeId: Int): WarehouseShortDto?

    @Query("SELECT COUNT(*) FROM Warehouses")
    suspend fun getDataCount(): Long
}
