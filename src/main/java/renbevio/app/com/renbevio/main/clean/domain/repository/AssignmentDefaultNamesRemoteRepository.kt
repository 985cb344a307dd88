/*
 * Contract for fetching default assignment names from the server. Callers pass an auth token and
 * an endpoint URL, and get a NetworkResponse that wraps a list of response DTOs, with String as
 * its second type argument.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.AssignmentDefaultNamesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface AssignmentDefaultNamesRemoteRepository {
    suspend fun getAssignmentDefaultNames(token: String, url: String): NetworkResponse<List<AssignmentDefaultNamesResponse>, String>
}
