/*
 * Fetches the employee list through the remote repository and stores it through the local
 * repository, turning each response item into a database entity. A caller fetches with
 * getEmployeesFromApi first, then passes the successful body to saveEmployees, which can wipe the
 * table before inserting.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.employees

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.EmployeesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveEmployeesUseCase(
    private val repoRemoteEmployees: EmployeesRemoteRepository,
    private val repoLocalEmployees: EmployeesRepository
) {

    suspend fun getEmployeesFromApi(
        token: String,
        userGuid: String,
        url: String,
    ): NetworkResponse<List<EmployeesResponse>, String> {
        return repoRemoteEmployees.getEmployees(token, userGuid, url)
    }

    /**
     * Clearing runs before the empty check, so with clearTables true an empty list still leaves
     * the table empty; both return paths give true.
     */
    suspend fun saveEmployees(employeesList: List<EmployeesResponse>, clearTables: Boolean): Boolean {
        if (clearTables) {
            clearDataBeforeSave()
        }
        if (employeesList.isEmpty()) {
            return true
        }
        val employees = employeesList.map { element ->
            mapToEmployeesDB(element)
        }
        repoLocalEmployees.insertResponseList(employees)
        Log.d("save Employees ok")
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalEmployees.clearTable()
    }

    /**
     * Arguments are positional, so their order must match the entity constructor: extID, name,
     * email, orgStructName, id.
     */
    private fun mapToEmployeesDB(employeesResponse: EmployeesResponse): EmployeesEntity {
        return EmployeesEntity(
            employeesResponse.extID,
            employeesResponse.name,
            employeesResponse.email,
            employeesResponse.orgStructName,
            employeesResponse.id
        )
    }

}
