/*
 * Stores and clears visit type rows for the domain layer by forwarding each call straight to the
 * local data source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitTypesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.VisitTypesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitTypesRepository

class VisitTypesRepositoryImpl(private val dataSource: VisitTypesDataSource) : VisitTypesRepository {
    /**
     * The whole list goes to the data source in one call.
     */
    override fun insertResponseList(list: List<VisitTypesEntity>) {
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }
}
