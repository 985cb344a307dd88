/*
 * Gives the domain layer product data by passing every call to ProductsDataSource and keeping no
 * state of its own. Flow reads map what the source emits to domain objects with toItem, and domain
 * inserts go through toItemEntity first. The list queries are raw SimpleSQLiteQuery strings that
 * join Products with price, remains, warehouse or document-item tables. Search text and ids are
 * passed as bind arguments, whose order must match the ? placeholders as they appear from top to
 * bottom in the SQL.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import androidx.sqlite.db.SimpleSQLiteQuery
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductRemainsDto
import renbevio.app.com.renbevio.main.clean.data.local.dto.ProductWarehouseRemainsDto
import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductsEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItem
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.ProductsDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import renbevio.app.com.renbevio.main.clean.presentation.activity.products.ProductPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class ProductsRepositoryImpl(
    private val dataSource: ProductsDataSource,
) : ProductsRepository {

    override fun getAllProducts(): Flow<List<ProductsDomain>> {
        return dataSource.getAll().map(::toItem)
    }

    override fun getById(id: String): Flow<ProductsDomain> {
        return dataSource.getById(id).map(::toItem)
    }

    /**
     * Converts to an entity and returns the source's Long unchanged. The overload below skips the
     * conversion when the caller already holds an entity.
     */
    override fun insert(domain: ProductsDomain): Long {
        return dataSource.insert(toItemEntity(domain))
    }

    override fun insert(item: ProductsEntity): Long {
        return dataSource.insert(item)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * Lists products in the given price header whose Name or EAN contains searchText, ignoring
     * case, sorted by name. With an empty warehouseId the Remains join is dropped and Amount is
     * NULL. Otherwise only products that have a Remains row for that warehouse are kept.
     */
    override fun getAllProductsByPrice(
        searchText: String,
        priceHeaderId: String,
        warehouseId: String,
        filtersSQL: String
    ): List<ProductPreview> {
        // filtersSQL is a prepared SQL fragment; user values are bound as arguments
        val bindArgs = if (warehouseId.isNullOrEmpty()) arrayOf<Any>(priceHeaderId, searchText, searchText)
            else arrayOf<Any>(warehouseId, priceHeaderId, searchText, searchText)
        // The warehouse ? sits in the JOIN above WHERE, so its argument comes first. With "W1" the
        // arguments are [W1, priceHeaderId, searchText, searchText], and with "" they are
        // [priceHeaderId, searchText, searchText]. The same isNullOrEmpty test must drive both the
        // SQL and the array, or the values shift onto the wrong placeholders. An empty searchText
        // makes the LIKE pattern '%%', which matches every non-null Name or EAN. GROUP BY
        // ProductId keeps one row per product when several price or remains rows join.
        val query = SimpleSQLiteQuery("""SELECT products.ProductId, products.Name, ${if (warehouseId.isNullOrEmpty()) "NULL" else "r.Amount"} AS Amount, pi.Price
                   FROM PriceItems pi 
                   JOIN Products products ON pi.ProductId = products.ProductId 
                   ${if (warehouseId.isNullOrEmpty()) "" else "JOIN Remains r ON products.ProductId = r.ProductId AND r.WarehouseExtId = ? "}
                     WHERE pi.PriceHeaderId = ?
                       AND ((UPPER(products.Name) LIKE '%' || UPPER(?) || '%')
                         OR (UPPER(products.EAN)  LIKE '%' || UPPER(?) || '%'))
                         ${if (filtersSQL.isEmpty()) "" else "AND $filtersSQL"} 
                   GROUP BY products.ProductId 
                   ORDER BY products.Name""".trimIndent(), bindArgs)

        return dataSource.getProductsByPrice(query)
    }

    /**
     * This is the same search, driven by stock, with no price join. Only products with a Remains
     * row for warehouseId appear, and their Amount is returned as Remains. The arguments are the
     * warehouse first, then searchText twice.
     */
    override fun getAllProductsByWarehouse(searchText: String, warehouseId: String,  filtersSQL: String): List<ProductRemainsDto> {
        val query = SimpleSQLiteQuery("""SELECT p.ProductId, p.Name, r.Amount AS Remains
               FROM Products p 
               JOIN Remains r ON p.ProductId = r.ProductId
                   AND r.WarehouseExtID = ?
               WHERE ((UPPER(p.Name) LIKE '%' || UPPER(?) || '%')
                   OR (UPPER(p.EAN)  LIKE '%' || UPPER(?) || '%'))
                         ${if (filtersSQL.isEmpty()) "" else "AND $filtersSQL"}  
               GROUP BY p.ProductId 
               ORDER BY p.Name""".trimIndent(), arrayOf<Any>(warehouseId, searchText, searchText))

        return dataSource.getProductsByWarehouse(query)
    }

    /**
     * Builds export rows for one warehouse, keeping only products whose Amount is above zero.
     * DATE() and TIME() with no argument give SQLite's current UTC date and time, so every row
     * carries the moment the query ran.
     */
    override fun getAllProductsByWarehouseId(warehouseId: String): List<ProductWarehouseRemainsDto> {
        val query = SimpleSQLiteQuery("""SELECT p.ProductId, p.Name AS productName, r.Amount AS Remains,
                w.ExtId AS warehouseId, w.Name AS warehouseName,
                p.EAN, DATE() AS createFileDate, TIME() AS createFileTime
               FROM Products p
               JOIN Remains r ON p.ProductId = r.ProductId AND r.WarehouseExtID = ?
               JOIN Warehouses w ON w.ExtId = r.WarehouseExtID
               WHERE r.Amount > 0
               GROUP BY p.ProductId 
               ORDER BY p.Name""", arrayOf<Any>(warehouseId))

        return dataSource.getProductsByWarehouseRemains(query)
    }

    /**
     * Reads the quantities stored in one remains document rather than live stock. There is no
     * GROUP BY, so a product listed in several items of the document appears once per item.
     */
    override fun getAllProductsByDocId(docId: String, searchText: String, filtersSQL: String, warehouseId: String): List<ProductRemainsDto> {
        val query = SimpleSQLiteQuery("""SELECT p.ProductId, p.Name, dwri.quantity AS Remains
               FROM DocWarehouseRemainsItem dwri
               JOIN Products p ON dwri.productId = p.ProductId
               WHERE dwri.docWarehouseRemainsId = ?
                          AND ((UPPER(p.Name) LIKE '%' || UPPER(?) || '%')
                           OR  (UPPER(p.EAN)  LIKE '%' || UPPER(?) || '%'))
                                ${if (filtersSQL.isEmpty()) "" else "AND $filtersSQL"}  
               ORDER BY p.Name""", arrayOf<Any>(docId, searchText, searchText))

        return dataSource.getProductsByWarehouse(query)
    }

    /**
     * This export version has no search or filters. Its date and time columns come from the
     * document's docDate rather than the clock. The inner joins drop items whose product or
     * warehouse row is missing.
     */
    override fun getAllProductsByDocIdForXls(docId: String): List<ProductWarehouseRemainsDto> {
        val query = SimpleSQLiteQuery("""SELECT p.ProductId, p.Name AS productName, dwri.quantity AS Remains,
                   w.ExtId AS warehouseId, w.Name AS warehouseName,
                   p.EAN, DATE(dwr.docDate) AS createFileDate, TIME(dwr.docDate) AS createFileTime
               FROM DocWarehouseRemainsItem dwri
               JOIN DocWarehouseRemains dwr ON dwr.id = dwri.docWarehouseRemainsId
               JOIN Products p ON dwri.productId = p.ProductId
               JOIN Warehouses w ON w.ExtId = dwr.warehouseId
               WHERE dwri.docWarehouseRemainsId = ?
               ORDER BY p.Name""", arrayOf<Any>(docId))

        return dataSource.getProductsByWarehouseRemains(query)
    }

    override fun insertProductsList(list: List<ProductsDomain>) {
        dataSource.insertList(toItemEntity(list))
    }

    override fun insertProductsListEntity(list: List<ProductsEntity>) {
        dataSource.insertList(list)
    }
}
