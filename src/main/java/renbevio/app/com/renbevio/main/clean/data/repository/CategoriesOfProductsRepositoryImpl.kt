/*
 * Implements CategoriesOfProductsRepository over the local CategoriesOfProductsDataSource, letting
 * callers empty the table and insert lists of entities.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.CategoriesOfProductsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.CategoriesOfProductsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.CategoriesOfProductsRepository

class CategoriesOfProductsRepositoryImpl(
    private val dataSource: CategoriesOfProductsDataSource
) : CategoriesOfProductsRepository {

    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * This method is not suspending, so the insert runs on whatever thread calls it.
     */
    override fun insertList(list: List<CategoriesOfProductsEntity>) {
        dataSource.insert(list)
    }
}
