/*
 * Fetches the EmployeeTT list from the remote source using the token, user GUID and URL. It
 * returns the source's NetworkResponse of EmployeeTTResponse items, with String as the second type
 * parameter, without change.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.EmployeeTTResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.EmployeeTTsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.EmployeeTTsRemoteRepository

class EmployeeTTsRemoteRepositoryImpl(private val dataSource: EmployeeTTsRemoteSource) :
    EmployeeTTsRemoteRepository {
    override suspend fun getEmployeeTTs(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<EmployeeTTResponse>, String> {
        return dataSource.getEmployeeTTs(token, userGuid, url)
    }
}
