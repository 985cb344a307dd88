/*
 * Contract for downloading Catmatch records for a user. It takes a token, the user GUID and a URL,
 * and returns a NetworkResponse that wraps a list of response DTOs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.CatmatchResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface CatmatchRemoteRepository {
    suspend fun getCatmatch(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<CatmatchResponse>, String>
}
