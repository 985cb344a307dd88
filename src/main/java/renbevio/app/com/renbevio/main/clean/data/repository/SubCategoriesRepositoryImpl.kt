/*
 * Stores subcategories received from the server through SubCategoriesDataSource, and clears them
 * on request.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoriesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoriesDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoriesResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoriesRepository

class SubCategoriesRepositoryImpl(private val dataSource: SubCategoriesDataSource) : SubCategoriesRepository {
    override fun insertResponseList(list: List<SubCategoriesResponse>) {
        // Each response keeps only its id, categoryId and name in the SubCategoriesEntity.
        dataSource.insertList(list.map { SubCategoriesEntity(it.id, it.categoryId, it.name) })
    }

    override suspend fun clearTable() {
        dataSource.clearSubCategoriesTable()
    }
}
