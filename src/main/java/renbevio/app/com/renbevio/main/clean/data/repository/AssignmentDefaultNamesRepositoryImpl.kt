/*
 * Implements AssignmentDefaultNamesRepository over the local AssignmentDefaultNamesDataSource,
 * exposing the stored names as a Flow and letting callers clear the table and insert lists.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentDefaultNamesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.AssignmentDefaultNamesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentDefaultNamesRepository
import kotlinx.coroutines.flow.Flow

class AssignmentDefaultNamesRepositoryImpl(
    private val dataSource: AssignmentDefaultNamesDataSource
) : AssignmentDefaultNamesRepository {

    /**
     * Returns the data source's Flow as is, and callers collect it to receive the stored names.
     */
    override suspend fun getNames(): Flow<List<String>> {
        return dataSource.getNames()
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * This method is not suspending, so it runs on whatever thread calls it.
     */
    override fun insertList(list: List<AssignmentDefaultNamesEntity>) {
        dataSource.insert(list)
    }
}
