/*
 * Suspending fetch of visit types given only token and url, returning a NetworkResponse with the
 * response list or a String-typed error.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface VisitTypesRemoteRepository {
    suspend fun getVisitTypes(
        token: String,
        url: String
    ): NetworkResponse<List<VisitTypesResponse>, String>
}
