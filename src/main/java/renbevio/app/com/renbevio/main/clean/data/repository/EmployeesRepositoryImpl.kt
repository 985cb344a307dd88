/*
 * Clears the employees table and inserts EmployeesEntity lists through the local data source.
 * clearTable suspends, while insertResponseList does not.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.EmployeesDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesRepository

class EmployeesRepositoryImpl(private val dataSource: EmployeesDataSource) :
    EmployeesRepository {
    override suspend fun clearTable() {
        // The data source method used here is clearEmployeesTable, not clearTable.
        dataSource.clearEmployeesTable()
    }

    override fun insertResponseList(list: List<EmployeesEntity>) {
        dataSource.insertList(list)
    }

}
