/*
 * Contract for downloading contacts. It needs only a token and a URL, with no user GUID, and
 * returns a NetworkResponse that wraps a list of contact DTOs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ContactsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ContactsRemoteRepository {
    suspend fun getContacts(
        token: String,
        url: String
    ): NetworkResponse<List<ContactsResponse>, String>
}
