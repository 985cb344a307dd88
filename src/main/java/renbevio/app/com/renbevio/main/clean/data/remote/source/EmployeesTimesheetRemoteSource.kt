/*
 * Fetches the employees timesheet through the receive API's loadEmployeesTimesheet, sending only
 * the token and URL and returning the result unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi

class EmployeesTimesheetRemoteSource(private val api: SyncReceiveDataApi) {
    suspend fun getEmployeesTimesheet(
        token: String,
        url: String
    ) = api.loadEmployeesTimesheet(
        token = token,
        url = url
    )
}
