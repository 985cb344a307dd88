/*
 * Loads personal assignments from a separate assignments API, either with the user as creator or
 * for a list of trade points. Unlike the sync sources, every call here passes url before token.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.PersonalAssignmentsApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PersonalAssignmentsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class PersonalAssignmentsRemoteSource(
    private val api: PersonalAssignmentsApi
) {

    /**
     * Maps to the API's creator query. No user id is passed from this method, only the url and
     * token.
     */
    suspend fun getPersonalAssignmentsByUser(
        url: String,
        token: String
    ): NetworkResponse<List<PersonalAssignmentsResponse>, String> =
        api.getPersonalAssignmentsCreator(url, token)

    /**
     * The points are handed to the API as a raw list and are not wrapped in a body type.
     */
    suspend fun getPersonalAssignmentsByPoints(
        url: String,
        token: String,
        points: List<String>
    ): NetworkResponse<List<PersonalAssignmentsResponse>, String> =
        api.getPersonalAssignmentsTradePoints(url, token, points)
}
