/*
 * Fetches employee TT rows from a remote repository and replaces the local table with them. A
 * caller first calls getEmployeeTTsFromApi, then passes a successful body to saveEmployeeTTs.
 * saveEmployeeTTs clears the local table before inserting one entity per employee and ttExtId
 * pair.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.employeetts

import renbevio.app.com.renbevio.main.clean.data.local.entity.EmployeeTTEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.EmployeeTTResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeeTTsRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeeTTsRepository
import ua.at.tsvetkov.util.logger.Log

class SaveEmployeeTTsUseCase(
    private val repoRemoteEmployeeTTs: EmployeeTTsRemoteRepository,
    private val repoLocalEmployeeTTs: EmployeeTTsRepository
) {
    suspend fun getEmployeeTTsFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<EmployeeTTResponse>, String> {
        return repoRemoteEmployeeTTs.getEmployeeTTs(token, userGuid, url)
    }

    suspend fun saveEmployeeTTs(employeeTTs: List<EmployeeTTResponse>): Boolean {
        //clear old data
        clearData()

        // An empty list still leaves the table cleared, so the local store matches an empty server
        // answer.
        if (employeeTTs.isEmpty()) return true

        // Each DTO fans out to one row per ttExtId, so an employee with three ttExtIds yields
        // three rows; a null name is stored as an empty string.
        val employeeTTsList = employeeTTs.map { dto ->
            dto.ttExtIds.map { ttExtId ->
                mapToEmployeeTTsEntity(dto.employeeExtId, dto.employeeName ?: "", ttExtId)
            }
        }.flatten()
        repoLocalEmployeeTTs.insertResponseList(employeeTTsList)

        Log.d("save EmployeeTTs ok")
        // The method never returns false; a failing clear or insert propagates as an exception
        // instead.
        return true
    }

    private suspend fun clearData() {
        repoLocalEmployeeTTs.clearTable()
    }

    private fun mapToEmployeeTTsEntity(employeeExtId: String, employeeName: String, ttExtId: String): EmployeeTTEntity {
        return EmployeeTTEntity(
            employeeExtId = employeeExtId,
            employeeName = employeeName,
            ttExtId = ttExtId
        )
    }
}
