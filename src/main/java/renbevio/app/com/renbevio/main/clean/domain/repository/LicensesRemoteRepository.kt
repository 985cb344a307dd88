/*
 * Declares the licenses fetch for a user GUID and a list of client ids, not sale point ids,
 * returning a list of LicensesResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.LicensesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface LicensesRemoteRepository {
    suspend fun getLicenses(
        token: String,
        userGuid: String,
        clientIds: List<String>,
        url: String
    ): NetworkResponse<List<LicensesResponse>, String>
}
