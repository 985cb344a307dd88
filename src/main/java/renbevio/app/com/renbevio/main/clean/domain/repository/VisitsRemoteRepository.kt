/*
 * Suspending fetch of visits: the caller supplies token, a GetVisitsBody request payload and url,
 * and the NetworkResponse holds the visit list or a String-typed error.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.VisitsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.GetVisitsBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface VisitsRemoteRepository {
    suspend fun getVisits(
        token: String,
        visitsBody: GetVisitsBody,
        url: String
    ): NetworkResponse<List<VisitsResponse>, String>
}
