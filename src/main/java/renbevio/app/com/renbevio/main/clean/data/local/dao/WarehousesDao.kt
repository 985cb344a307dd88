/*
 * Manages warehouses stored in the Stocks table: clear, load all, count, and pick by typeId,
 * including the default warehouse of a type.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.dto.WarehouseShortDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.WarehousesEntity

@Dao
interface WarehousesDao: BaseDao<WarehousesEntity> {
    @Query("DELETE FROM Stocks")
    fun clearTable()

    @Query("SELECT * FROM Stocks")
    fun loadData(): List<WarehousesEntity>

    @Query("SELECT id, extID, title, typeId, isDefault FROM Stocks WHERE typeId = :typeId")
    fun getByTypeId(typeId: Int): List<WarehouseShortDto>

    /**
     * When several defaults share the type, Room returns the first row, which is the title that
     * sorts first; null when none match.
     */
    @Query("SELECT * FROM Stocks WHERE typeId = :typeId AND isDefault = 1 ORDER BY title")
    fun getDefaultByTypeId(typeId: Int): WarehouseShortDto?

    @Query("SELECT COUNT(*) FROM Stocks")
    suspend fun getDataCount(): Long
}
