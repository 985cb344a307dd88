/*
 * Declares the network call that fetches employees for a user GUID from a caller-supplied URL,
 * returning a list of EmployeesResponse wrapped in NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.EmployeesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface EmployeesRemoteRepository {
    suspend fun getEmployees(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<EmployeesResponse>, String>
}
