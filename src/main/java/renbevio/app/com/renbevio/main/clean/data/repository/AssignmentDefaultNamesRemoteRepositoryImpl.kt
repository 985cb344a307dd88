/*
 * Implements AssignmentDefaultNamesRemoteRepository by handing each call to
 * AssignmentDefaultNamesRemoteSource, with no caching, mapping or error handling of its own; it
 * returns whatever the source returns.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.AssignmentDefaultNamesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentDefaultNamesRemoteRepository

class AssignmentDefaultNamesRemoteRepositoryImpl(
    private val dataRemoteSource: AssignmentDefaultNamesRemoteSource
) : AssignmentDefaultNamesRemoteRepository {

    override suspend fun getAssignmentDefaultNames(
        token: String,
        url: String
    ) = dataRemoteSource.getAssignmentDefaultNames(token, url)
}
