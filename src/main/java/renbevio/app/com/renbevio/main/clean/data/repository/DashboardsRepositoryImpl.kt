/*
 * Writes dashboard entities into local storage and clears them through DashboardsDataSource, with
 * insertResponseList delegating to the source's insert. Both calls are non-suspending and run on
 * the caller's thread.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.DashboardEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.DashboardsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.DashboardsRepository

class DashboardsRepositoryImpl(val dataSource: DashboardsDataSource) : DashboardsRepository {

    override fun insertResponseList(list: List<DashboardEntity>) {
        dataSource.insert(list)
    }

    override fun clearTable() {
        dataSource.clearTable()
    }
}
