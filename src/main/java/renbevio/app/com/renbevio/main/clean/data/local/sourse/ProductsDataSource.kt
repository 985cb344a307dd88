/*
 * Delegates ProductsDao calls to the wrapped dao. Besides plain table access, several reads take a
 * SupportSQLiteQuery built by the caller, so the SQL text and its bound arguments are put together
 * outside this class and passed on unchanged. The result rows come back as DTOs or as
 * ProductPreview from the presentation layer.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.sqlite.db.SupportSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dao.ProductsDao
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductRemainsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductRemainsWithStockDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductWarehouseRemainsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.SoldProductsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity
import renbevio.app.com.renbevio.main.clean.presentation.activity.products.ProductPreview
import kotlinx.coroutines.flow.Flow

class ProductsDataSource constructor(private val dao: ProductsDao) : ProductsDao {

    override fun clearTable() {
        dao.clearTable()
    }

    override fun getAll(): Flow<List<ProductsEntity>> {
        return dao.getAll()
    }

    /**
     * Takes no query argument, unlike the query-driven warehouse reads below.
     */
    override fun getAllWarehousesProducts(): List<ProductRemainsWithStockDto> {
        return dao.getAllWarehousesProducts()
    }

    override fun getById(id: String): Flow<ProductsEntity> {
        return dao.getById(id)
    }

    /**
     * Returns a presentation-layer type, which is why this data-layer source imports
     * ProductPreview; the query object is forwarded untouched.
     */
    override fun getProductsByPrice(query: SupportSQLiteQuery): List<ProductPreview> {
        return dao.getProductsByPrice(query)
    }

    override fun getProductsByWarehouse(query: SupportSQLiteQuery): List<ProductRemainsDto> {
        return dao.getProductsByWarehouse(query)
    }

    override fun getProductsByWarehouseRemains(query: SupportSQLiteQuery): List<ProductWarehouseRemainsDto> {
        return dao.getProductsByWarehouseRemains(query)
    }

    override fun getSoldProducts(query: SupportSQLiteQuery): List<SoldProductsDto> {
        return dao.getSoldProducts(query)
    }

    /**
     * The Long the DAO returns from insert is passed back to the caller unchanged.
     */
    override fun insert(entity: ProductsEntity): Long {
        return dao.insert(entity)
    }

    override fun insertList(list: List<ProductsEntity>) {
        return dao.insertList(list)
    }

}
