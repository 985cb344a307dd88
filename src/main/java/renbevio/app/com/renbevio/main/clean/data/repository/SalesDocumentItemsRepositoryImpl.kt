/*
 * Forwards sales document item operations to SalesDocumentItemsDataSource: clearTable empties the
 * table, clearTableByPointIds passes the point id list through unchanged, and insertList inserts
 * the whole list in one call.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SalesDocumentItemsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SalesDocumentItemsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SalesDocumentItemsRepository

class SalesDocumentItemsRepositoryImpl(
    private val dataSource: SalesDocumentItemsDataSource
) : SalesDocumentItemsRepository {
    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    override suspend fun clearTableByPointIds(pointIds: List<String>) =
        dataSource.clearTableByPointIds(pointIds)

    /**
     * This is not a suspend function, unlike the two clear methods, so the caller chooses the
     * thread it runs on.
     */
    override fun insertList(list: List<SalesDocumentItemsEntity>) {
        dataSource.insert(list)
    }
}
