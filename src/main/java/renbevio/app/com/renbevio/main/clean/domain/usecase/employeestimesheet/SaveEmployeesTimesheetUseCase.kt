/*
 * Downloads the timesheet as a list of day strings and replaces the local timesheet table with
 * them, one entity per string.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.employeestimesheet

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesTimesheetEntity
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesTimesheetRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesTimesheetRepository

class SaveEmployeesTimesheetUseCase(
    private val repoRemoteEmployeesTimesheet: EmployeesTimesheetRemoteRepository,
    private val repoLocalEmployeesTimesheet: EmployeesTimesheetRepository
) {

    suspend fun loadEmployeesTimesheetFromApi(
        token: String,
        url: String,
    ): NetworkResponse<List<String>, String> {
        return repoRemoteEmployeesTimesheet.getEmployeesTimesheet(token, url)
    }

    /**
     * The table is cleared before every insert, so an empty list leaves it empty; the result is
     * true whenever no exception escapes.
     */
    suspend fun saveEmployeesTimesheet(data: List<String>): Boolean {
        repoLocalEmployeesTimesheet.clearTable()
        val employees = data.map { element -> mapToEmployeesTimesheetDB(element) }
        repoLocalEmployeesTimesheet.insertResponseList(employees)

        return true
    }

    /**
     * Every stored day gets the constant false as its second constructor argument, and the string
     * is kept as given.
     */
    private fun mapToEmployeesTimesheetDB(dayOfYear: String): EmployeesTimesheetEntity {
        return EmployeesTimesheetEntity(dayOfYear, false)
    }

}
