/*
 * Contract for downloading document types for a user. It takes a token, the user GUID and a URL,
 * and returns a NetworkResponse that wraps a list of type DTOs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.DocTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface DocTypesRemoteRepository {
    suspend fun getDocTypes(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<DocTypesResponse>, String>
}
