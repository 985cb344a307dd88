/*
 * Contract for fetching discount programs for a batch of twin ids. It authorises with a token
 * against a URL and returns a NetworkResponse of program DTOs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.DiscountProgramResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface DiscountProgramRemoteRepository {
    suspend fun getDiscountProgram(
        token: String,
        twinIdsList: List<String>,
        url: String
    ): NetworkResponse<List<DiscountProgramResponse>, String>
}
