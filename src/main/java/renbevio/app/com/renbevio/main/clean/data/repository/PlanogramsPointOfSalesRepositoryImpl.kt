/*
 * Passes inserts and deletions of planogram point-of-sale rows straight to a local data source.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsPointOfSalesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PlanogramsPointOfSalesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsPointOfSalesRepository

class PlanogramsPointOfSalesRepositoryImpl(private val dataSource: PlanogramsPointOfSalesDataSource):
    PlanogramsPointOfSalesRepository {

    override fun insertList(
        list: List<PlanogramsPointOfSalesEntity>
    ) =
                                                                        dataSource.insert(list)

    override suspend fun clearTable() = dataSource.clearTable()

    /**
     * This call is suspend, while insertList is not, so callers must be in a coroutine to delete.
     */
    override suspend fun deleteBySalePointIds(salePointIds: List<String>) =
        dataSource.deleteBySalePointIds(salePointIds)

}
