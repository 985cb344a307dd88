/*
 * Forwards sales-document table operations unchanged to SalesDocumentsDataSource: wipe all rows,
 * wipe the rows for given point ids, or insert a list of entities.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalesDocumentsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumentsRepository

class SalesDocumentsRepositoryImpl(private val dataSource: SalesDocumentsDataSource) : SalesDocumentsRepository {
    override suspend fun clearTable() {
        return dataSource.clearTable()
    }

    /**
     * The data source decides how rows are matched on pointIds and what an empty list does.
     */
    override suspend fun clearTableByPointIds(pointIds: List<String>) {
        return dataSource.clearTableByPointIds(pointIds)
    }

    override fun insertList(list: List<SalesDocumentsEntity>) {
        return dataSource.insert(list)
    }
}
