/*
 * Turns the local data source's flows of EmployeeTTEntity lists into flows of EmployeeDomain
 * lists, and forwards inserts and table clearing.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeeTTEntity
import renbevio.app.com.renbevio.main.clean.data.local.mapper.toEmployeeDomain
import renbevio.app.com.renbevio.main.clean.data.local.sourse.EmployeeTTsDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.EmployeeDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeeTTsRepository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class EmployeeTTsRepositoryImpl(private val dataSource: EmployeeTTsDataSource) :
    EmployeeTTsRepository {
    override fun getAll(): Flow<List<EmployeeDomain>> {
        // Each emitted list is converted as a whole by toEmployeeDomain, so every upstream
        // emission yields one mapped list.
        return dataSource.getAll().map {
            it.toEmployeeDomain()
        }
    }

    override fun getAll(query: String): Flow<List<EmployeeDomain>> {
        // Uses the same mapping as the unfiltered getAll. The query goes to the data source
        // untouched, and this layer applies no filtering of its own.
        return dataSource.getAll(query).map {
            it.toEmployeeDomain()
        }
    }

    override fun insertResponseList(list: List<EmployeeTTEntity>) {
        // Not a suspend function, so the insert runs on the caller's thread.
        dataSource.insertList(list)
    }

    override suspend fun clearTable() {
        dataSource.clearTable()
    }


}
