/*
 * Contract for fetching return documents from the network as a list of response DTOs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.ReturnDocumentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface ReturnDocumentsRemoteRepository {

    /**
     * Suspends, so callers must invoke it from a coroutine. The endpoint url is supplied by the
     * caller on each call.
     */
    suspend fun getReturnDocuments(token: String,
                               userGuid: String,
                               salePointsIds: List<String>,
                               syncByPoints: Boolean,
                               url: String):
            NetworkResponse<List<ReturnDocumentsResponse>, String>
}
