/*
 * Local product-categories table: a suspend clear, then a non-suspend bulk insert of entities.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.CategoriesOfProductsEntity

interface CategoriesOfProductsRepository {

    suspend fun clearTable()

    fun insertList(list: List<CategoriesOfProductsEntity>)
}
