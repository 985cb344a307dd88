/*
 * Fetches the employees timesheet from the remote source with only a token and URL, with no user
 * GUID. The success payload is a plain list of String values.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.EmployeesTimesheetRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesTimesheetRemoteRepository

class EmployeesTimesheetRemoteRepositoryImpl(private val dataRemoteSource: EmployeesTimesheetRemoteSource):EmployeesTimesheetRemoteRepository {
    override suspend fun getEmployeesTimesheet(
        token: String,
        url: String
    ): NetworkResponse<List<String>, String> {
        // The result is returned unchanged.
        return dataRemoteSource.getEmployeesTimesheet(token, url)
    }
}
