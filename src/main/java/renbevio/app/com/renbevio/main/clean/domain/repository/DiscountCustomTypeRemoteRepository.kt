/*
 * Contract for downloading custom discount types. It needs only a token and a URL, and returns a
 * NetworkResponse that wraps a list of type DTOs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.DiscountCustomTypeResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface DiscountCustomTypeRemoteRepository {
    suspend fun getDiscountCustomTypes(
        token: String,
        url: String
    ): NetworkResponse<List<DiscountCustomTypeResponse>, String>
}
