/*
 * Keeps the local sync services table in step with fetched data through the injected data source,
 * which can empty the table or insert a list of entities.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.SyncServicesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.SyncServicesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.SyncServicesRepository

class SyncServicesRepositoryImpl(private val dataSource: SyncServicesDataSource) :
    SyncServicesRepository {

    /**
     * Suspending; empties the whole table.
     */
    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * Plain, non-suspending call, so the insert runs on the caller's thread, unlike clearTable.
     */
    override fun insertResponseList(list: List<SyncServicesEntity>) {
        dataSource.insert(list)
    }

}
