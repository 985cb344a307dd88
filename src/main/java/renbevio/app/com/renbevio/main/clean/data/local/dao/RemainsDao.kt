/*
 * Stores stock remains per product and warehouse and reads them back in two ways: a stream of the
 * whole table, or one product's rows joined with warehouse, product and pending order data.
 * Inserts replace any row with a clashing key, and deletes clear either the whole table or a
 * single warehouse.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductWarehouseDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.RemainsEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.WarehousesEntity

/**
 * Data access for Remains; Room generates RemainsDao_Impl from these declarations.
 */
@Dao
interface RemainsDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: RemainsEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<RemainsEntity>)

    @Query("DELETE FROM Remains")
    fun clearRemainsTable()

    /**
     * A null stockId matches no row, because WarehouseExtID = NULL is never true in SQL.
     */
    @Query("DELETE FROM Remains WHERE WarehouseExtID = :stockId")
    fun clearRemainsTableByStockId(stockId: String?)

    /**
     * The Flow emits the full table again after every change to Remains.
     */
    @Query("SELECT * FROM Remains")
    fun getAll(): Flow<List<RemainsEntity>>

    /**
     * Left joins keep every remains row for the product even when no warehouse, product or
     * temp-order row matches; the missing columns come back null. AND binds tighter than OR, so a
     * TempOrderItems row matches when it names this row's warehouse, or when it has no warehouse
     * and this remains row belongs to currentWarehouseId. If several order rows match, the remains
     * row appears once for each.
     */
    @Query("SELECT r.*, w.*, toi.OrdersI, toi.OrdersII, p.UnitFactor, p.Multiplicity\n              FROM Remains r\n              LEFT JOIN Warehouses w ON r.warehouseExtId = w.ExtId\n              LEFT JOIN Products p ON p.ProductId = r.productId\n              LEFT JOIN TempOrderItems toi ON toi.productExtId = r.ProductId AND toi.warehouseExtId = r.warehouseExtId \n                     OR (toi.productExtId = r.ProductId AND r.warehouseExtId = :currentWarehouseId AND toi.warehouseExtId IS NULL)\n              WHERE r.productId = :productId")
    fun loadByProductId(productId: String?, currentWarehouseId: String?): List<ProductWarehouseDto>
}
