/*
 * Forwards requests for personal assignments to the remote source, either for the user or for a
 * set of points.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.PersonalAssignmentsRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PersonalAssignmentsRemoteRepository

class PersonalAssignmentsRemoteRepositoryImpl(private val dataRemoteSource: PersonalAssignmentsRemoteSource):
    PersonalAssignmentsRemoteRepository {

    /**
     * The order is url, then token, and they are passed by position, so swapping them at a call
     * site would go unnoticed by the compiler.
     */
    override suspend fun getPersonalAssignmentsByUser(
        url: String,
        token: String
    ) = dataRemoteSource.getPersonalAssignmentsByUser(url, token)

    override suspend fun getPersonalAssignmentsByPoints(
        url: String,
        token: String,
        points: List<String>
    ) = dataRemoteSource.getPersonalAssignmentsByPoints(url, token, points)
}
