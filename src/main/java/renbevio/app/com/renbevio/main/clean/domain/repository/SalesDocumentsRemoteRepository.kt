/*
 * Contract for fetching sales documents. The selection is narrowed by twin ids and a syncByPoints
 * flag, along with the user GUID, token and url.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalesDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SalesDocumentsRemoteRepository {

    suspend fun getSalesDocuments(token: String,
                                  userGuid: String,
                                  twinIds: List<String>,
                                  syncByPoints: Boolean,
                                  url: String):
            NetworkResponse<List<SalesDocumentsResponse>, String>
}
