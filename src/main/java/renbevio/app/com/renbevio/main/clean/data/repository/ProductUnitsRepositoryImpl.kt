/*
 * Gives the domain layer two write operations on stored product units, clearing and list
 * insertion, and both go to the data source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.ProductUnitsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.ProductUnitsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductUnitsRepository

class ProductUnitsRepositoryImpl(
    private val dataSource: ProductUnitsDataSource
) : ProductUnitsRepository {

    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    override fun insertList(list: List<ProductUnitsEntity>) {
        // The repository's insertList is routed to the data source's insert, which takes the whole
        // list in one call.
        dataSource.insert(list)
    }
}
