/*
 * Contract for fetching one user's saler routes from the given url, suspending until a
 * NetworkResponse over SalerRoutesResponse items is available.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.SalerRoutesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface SalerRoutesRemoteRepository {

    suspend fun getSalerRoutes(
            token: String,
            userGuid: String,
            url: String):
                NetworkResponse<List<SalerRoutesResponse>, String>
}
