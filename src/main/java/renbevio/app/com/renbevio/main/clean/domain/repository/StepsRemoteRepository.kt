/*
 * Contract for fetching steps with just a token and url. The call suspends and returns
 * StepsResponse items inside a NetworkResponse.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.StepsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface StepsRemoteRepository {

    suspend fun getSteps(
        token: String,
        url: String):
            NetworkResponse<List<StepsResponse>, String>
}
