/*
 * Stores subcategory lines received from the server through SubCategoryLinesDataSource, and clears
 * the data source's table on request.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SubCategoryLinesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SubCategoryLinesDataSource
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SubCategoryLinesResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SubCategoryLinesRepository

class SubCategoryLinesRepositoryImpl(private val dataSource: SubCategoryLinesDataSource) : SubCategoryLinesRepository {
    override fun insertResponseList(list: List<SubCategoryLinesResponse>) {
        // Each response keeps only its id, subCategoryId and name in the SubCategoryLinesEntity.
        dataSource.insertList(list.map { SubCategoryLinesEntity(it.id, it.subCategoryId, it.name) })
    }

    override suspend fun clearTable() {
        dataSource.clearSubCategoriesTable()
    }
}
