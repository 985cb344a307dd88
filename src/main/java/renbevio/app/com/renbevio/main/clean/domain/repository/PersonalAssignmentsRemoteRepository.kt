/*
 * Declares two suspending network reads of personal assignments. One is keyed only by url and
 * token, and the other also takes a list of point ids as Strings.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.PersonalAssignmentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface PersonalAssignmentsRemoteRepository {
    suspend fun getPersonalAssignmentsByUser(
        url: String, token: String
    ): NetworkResponse<List<PersonalAssignmentsResponse>, String>

    suspend fun getPersonalAssignmentsByPoints(
        url: String, token: String, points: List<String>
    ): NetworkResponse<List<PersonalAssignmentsResponse>, String>
}
