/*
 * Fetches employees from the remote source with the token, user GUID and URL. It returns that
 * source's NetworkResponse of EmployeesResponse items, with String as its second type parameter,
 * unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.EmployeesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.EmployeesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeesRemoteRepository

class EmployeesRemoteRepositoryImpl(private val dataRemoteSource: EmployeesRemoteSource) :
    EmployeesRemoteRepository {
    override suspend fun getEmployees(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<EmployeesResponse>, String> {
        return dataRemoteSource.getEmployees(token, userGuid, url)
    }
}
