/*
 * Declares how products are stored and read. Two insert overloads, one for a stored entity and one
 * for a domain model, both return a Long. Single and full lookups come back as Flow, so callers
 * collect them to see data. The document, price and warehouse queries return plain lists at once.
 * clearTable is the only suspend member, so it must be called from a coroutine.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductRemainsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductWarehouseRemainsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductsDomain
import renbevio.app.com.renbevio.main.clean.presentation.activity.products.ProductPreview
import kotlinx.coroutines.flow.Flow

interface ProductsRepository {

    fun insert(item: ProductsEntity): Long

    fun insert(domain: ProductsDomain): Long

    fun getById(id: String): Flow<ProductsDomain?>

    fun getAllProducts(): Flow<List<ProductsDomain>>

    /**
     * filtersSQL travels as a raw String next to searchText and the ids. getAllProductsByPrice and
     * getAllProductsByWarehouse take it the same way.
     */
    fun getAllProductsByDocId(docId: String, searchText: String, filtersSQL: String, warehouseId: String): List<ProductRemainsDto>

    fun getAllProductsByDocIdForXls(docId: String): List<ProductWarehouseRemainsDto>

    fun getAllProductsByPrice(
        searchText: String,
        priceHeaderId: String,
        warehouseId: String,
        filtersSQL: String
    ): List<ProductPreview>

    fun getAllProductsByWarehouse(
        searchText: String,
        warehouseId: String,
        filtersSQL: String
    ): List<ProductRemainsDto>

    fun getAllProductsByWarehouseId(warehouseId: String): List<ProductWarehouseRemainsDto>

    fun insertProductsList(list: List<ProductsDomain>)

    fun insertProductsListEntity(list: List<ProductsEntity>)

    suspend fun clearTable()

}
