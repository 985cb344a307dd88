/*
 * Declares the write side of local employee storage: bulk insert of EmployeesEntity rows and a
 * suspending clear of the table.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesEntity

interface EmployeesRepository {
    fun insertResponseList(list: List<EmployeesEntity>)
    suspend fun clearTable()
}
