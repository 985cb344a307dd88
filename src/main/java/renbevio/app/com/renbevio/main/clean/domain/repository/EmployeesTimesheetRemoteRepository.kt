/*
 * Declares the timesheet fetch from a given URL; its payload is a plain list of strings rather
 * than typed records.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface EmployeesTimesheetRemoteRepository {
    suspend fun getEmployeesTimesheet(
        token: String,
        url: String
    ): NetworkResponse<List<String>, String>
}
