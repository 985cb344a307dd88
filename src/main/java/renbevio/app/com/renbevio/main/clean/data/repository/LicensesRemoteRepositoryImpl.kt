/*
 * Remote repository that requests license records for a set of client ids through
 * LicensesRemoteSource. It returns the NetworkResponse untouched, holding either a list of
 * LicensesResponse or a String error.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.LicensesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.LicensesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.LicensesRemoteRepository

class LicensesRemoteRepositoryImpl(
    private val dataRemoteSource: LicensesRemoteSource
) :
    LicensesRemoteRepository {
    /**
     * userGuid and clientIds go to the source unchanged, along with the token and url chosen by
     * the caller.
     */
    override suspend fun getLicenses(
        token: String,
        userGuid: String,
        clientIds: List<String>,
        url: String
    ): NetworkResponse<List<LicensesResponse>, String> {
        return dataRemoteSource.getLicenses(token, userGuid, clientIds, url)
    }
}
