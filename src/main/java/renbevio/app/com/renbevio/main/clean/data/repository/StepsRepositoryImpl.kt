/*
 * Wraps StepsDataSource for the local steps table. It handles clearing and bulk inserts,
 * single-row inserts and updates, and lookups of a step's sort id or of a step by header type id.
 * It can also mark steps not done for a header.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.StepsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.StepsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StepsRepository

class StepsRepositoryImpl(private val dataSource: StepsDataSource) : StepsRepository {
    override suspend fun clearTable() {
        dataSource.clearStepsTable()
    }

    override fun insertResponseList(list: List<StepsEntity>) {
        dataSource.insertList(list)
    }

    override fun insertNewStep(item: StepsEntity) {
        dataSource.insert(item)
    }

    override fun getStepSortId(stepId: String): Int {
        return dataSource.getSortIDByStepId(stepId)
    }

    override fun updateStep(item: StepsEntity) {
        dataSource.update(item)
    }

    override fun getByQHeaderTypeId(qheaderTypeId: Int): StepsEntity {
        return dataSource.getByQHeaderTypeId(qheaderTypeId)
    }

    /**
     * Only the method name differs from the source's setStepNotDone, and headerId passes through
     * unchanged.
     */
    override fun setStepNotDoneByHeader(headerId: String) {
        dataSource.setStepNotDone(headerId)
    }
}
