/*
 * Clears and bulk-inserts DocumentAttributes entities through the local data source. Neither
 * method suspends, so both run on whatever thread calls them.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocumentAttributes
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DocumentAttributesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DocumentAttributesRepository

class DocumentAttributesRepositoryImpl(private val dataSource: DocumentAttributesDataSource) : DocumentAttributesRepository{
    override fun clearTable() {
        dataSource.clearTable()
    }

    override fun insertList(list: List<DocumentAttributes>) {
        // The list is passed through as one batch.
        dataSource.insert(list)
    }
}
