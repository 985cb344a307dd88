/*
 * Contract for downloading assignment types for one user. It takes a token, the user GUID and an
 * endpoint URL, and returns a NetworkResponse that wraps a list of assignment type DTOs.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.AssignmentTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface AssignmentTypesRemoteRepository {
    suspend fun getAssignmentTypes(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<AssignmentTypesResponse>, String>
}
