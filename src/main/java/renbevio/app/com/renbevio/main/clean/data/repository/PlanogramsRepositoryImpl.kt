/*
 * Forwards planogram storage calls from the domain repository interface to a PlanogramsDataSource,
 * passing arguments and results through unchanged. Insert and the availability check are plain
 * calls, while clearing and deleting by sale point are suspending.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PlanogramsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsRepository

class PlanogramsRepositoryImpl(
    private val dataSource: PlanogramsDataSource,
) : PlanogramsRepository {
    override fun insertList(list: List<PlanogramsEntity>) {
        dataSource.insert(list)
    }

    override suspend fun clearTable() = dataSource.clearTable()

    /**
     * Removes rows for the whole list of sale point ids in a single call, whereas clearTable
     * empties everything.
     */
    override suspend fun deleteBySalePointIds(salePointIds: List<String>) = dataSource.deleteBySalePointIds(salePointIds)

    override fun hasPlanograms(): Boolean = dataSource.hasPlanograms()
}
