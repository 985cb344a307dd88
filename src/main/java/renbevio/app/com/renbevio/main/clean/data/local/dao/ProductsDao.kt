/*
 * Reads and writes products. It offers Flows for all rows or for one extID, raw queries built by
 * the caller and mapped to product preview, remains and sold-products types, and inserts that
 * replace rows with the same key.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.RawQuery
import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductRemainsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductRemainsWithStockDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductWarehouseRemainsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.SoldProductsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.products.ProductPreview
import kotlinx.coroutines.flow.Flow

@Dao
interface ProductsDao {
    @Query("select * From products")
    fun getAll(): Flow<List<ProductsEntity>>

    @Query("SELECT * FROM products WHERE extID= :id")
    fun getById(id:String): Flow<ProductsEntity>

    /**
     * Room maps result columns to the return type by name, so the caller's SQL must alias its
     * columns to those property names.
     */
    @RawQuery
    fun getProductsByPrice(query: SupportSQLiteQuery): List<ProductPreview>

    @RawQuery
    fun getProductsByWarehouseRemains(query: SupportSQLiteQuery): List<ProductWarehouseRemainsDto>

    @RawQuery
    fun getProductsByWarehouse(query: SupportSQLiteQuery): List<ProductRemainsDto>

    @RawQuery
    fun getSoldProducts(query: SupportSQLiteQuery): List<SoldProductsDto>

    /**
     * Renames columns to the DTO fields and keeps only products with remains above 0 and a
     * warehouse; NULL remains fail the test too.
     */
    @Query("SELECT extID as productId, productsRemains as productStock, warehouseId FROM products WHERE productsRemains > 0 and warehouseId is not null")
    fun getAllWarehousesProducts(): List<ProductRemainsWithStockDto>

    /**
     * Returns the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: ProductsEntity): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertList(list: List<ProductsEntity>)

    @Query("Delete From products")
    fun clearTable()

}
