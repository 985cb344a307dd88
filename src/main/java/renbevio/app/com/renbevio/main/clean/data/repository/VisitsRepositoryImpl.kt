/*
 * Wraps the local visits storage for the domain layer, passing every call to the injected data
 * source without mapping. The clearing calls are suspend functions, while inserts, lookups and
 * marking visits are plain blocking calls.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.VisitsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitsRepository

class VisitsRepositoryImpl(
    private val dataSource: VisitsDataSource
) : VisitsRepository {

    override suspend fun clearTable() {
        dataSource.clearVisitsTable()
    }

    /**
     * The clearDate string is passed as given, and no format is checked here.
     */
    override suspend fun clearTableOldVisits(clearDate: String) {
        dataSource.clearTableOldVisits(clearDate)
    }

    override suspend fun clearOldVisitsWithoutDrafts(clearDate: String) {
        dataSource.clearOldVisitsWithoutDrafts(clearDate)
    }

    /**
     * Only the visit's ttExtID is passed on, so every other field of the given visit is ignored
     * here.
     */
    override fun setTTVisitedByServer(visit: VisitsEntity) {
        dataSource.setTTVisitedByServer(visit.ttExtID)
    }

    override fun insertResponseList(list: List<VisitsEntity>) {
        dataSource.insertList(list)
    }

    override fun getVisitById(visitId: String): VisitsEntity? {
        return dataSource.getVisitById(visitId)
    }
}
