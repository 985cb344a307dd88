/*
 * Sends the clearing and bulk insertion of DocTypesEntity rows to the local data source.
 * clearTable suspends, but insertList is a plain call that runs on the caller's thread.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocTypesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DocTypesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DocTypesRepository

class DocTypesRepositoryImpl(private val dataSource: DocTypesDataSource) : DocTypesRepository{
    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    override fun insertList(list: List<DocTypesEntity>) {
        // The whole list is handed over in one call.
        dataSource.insert(list)
    }
}
