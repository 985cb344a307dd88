/*
 * Contract for fetching stages for one user, suspending until a NetworkResponse over
 * StagesResponse items comes back.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.StagesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface StagesRemoteRepository {

    suspend fun getStages(
            token: String,
            userGuid: String,
            url: String):
                NetworkResponse<List<StagesResponse>, String>
}
