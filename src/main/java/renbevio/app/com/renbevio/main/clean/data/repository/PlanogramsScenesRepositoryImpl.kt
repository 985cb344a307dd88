/*
 * Delegates planogram scene storage to PlanogramsScenesDataSource, passing each argument through
 * unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PlanogramsScenesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PlanogramsScenesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PlanogramsScenesRepository

class PlanogramsScenesRepositoryImpl(
    private val dataSource: PlanogramsScenesDataSource,
) : PlanogramsScenesRepository {
    override fun insertList(list: List<PlanogramsScenesEntity>) {
        dataSource.insert(list)
    }

    override suspend fun clearTable() = dataSource.clearTable()

    /**
     * All given sale point ids go to the source in one call; the list reaches it unchanged, even
     * when it is empty.
     */
    override suspend fun deleteBySalePointIds(salePointIds: List<String>) = dataSource.deleteBySalePointIds(salePointIds)
}
