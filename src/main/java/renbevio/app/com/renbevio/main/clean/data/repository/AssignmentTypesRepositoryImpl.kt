/*
 * Implements AssignmentTypesRepository over the local AssignmentTypesDataSource, offering a
 * suspending table clear and a non-suspending list insert.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentTypesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.AssignmentTypesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentTypesRepository

class AssignmentTypesRepositoryImpl(
    private val dataSource: AssignmentTypesDataSource
) : AssignmentTypesRepository {

    override suspend fun clearTable() {
        dataSource.clearAssignmentTypesTable()
    }

    /**
     * Forwards the whole list to the data source's insertList in one call.
     */
    override fun insertResponseList(list: List<AssignmentTypesEntity>) {
        dataSource.insertList(list)
    }
}
