/*
 * Contract for loading support contacts. The call takes no token, user or url arguments, so any
 * choice of endpoint lies with the implementation.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SupportContactsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SupportContactsRemoteRepository {

    suspend fun loadSupportContacts():
            NetworkResponse<List<SupportContactsResponse>, String>
}
