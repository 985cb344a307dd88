/*
 * Wraps the local visit-end-reasons storage, passing entities through without mapping. Clearing is
 * a suspend call, while inserting the list is a plain blocking call, so the two need different
 * calling contexts.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.VisitEndReasonsEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.VisitEndReasonsDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.VisitEndReasonsRepository

class VisitEndReasonsRepositoryImpl(
    private val dataSource: VisitEndReasonsDataSource
) : VisitEndReasonsRepository {
    override suspend fun clearTable() {
        dataSource.clearVisitEndReasonsTable()
    }

    override fun insertResponseList(list: List<VisitEndReasonsEntity>) {
        dataSource.insertList(list)
    }

}
