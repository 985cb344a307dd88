/*
 * Contract for downloading document attributes for a user. It takes a token, the user GUID and a
 * URL, and returns a NetworkResponse that wraps a list of attribute DTOs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.DocumentAttributesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface DocumentAttributesRemoteRepository {
    suspend fun getDocumentAttributes(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<DocumentAttributesResponse>, String>
}
