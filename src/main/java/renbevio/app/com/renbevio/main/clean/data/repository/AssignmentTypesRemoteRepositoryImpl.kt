/*
 * Implements AssignmentTypesRemoteRepository by passing the token, userGuid and url straight to
 * AssignmentTypesRemoteSource and returning its result with no mapping or error handling.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.source.AssignmentTypesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentTypesRemoteRepository

class AssignmentTypesRemoteRepositoryImpl(
    private val dataRemoteSource: AssignmentTypesRemoteSource
) : AssignmentTypesRemoteRepository {

    override suspend fun getAssignmentTypes(
        token: String,
        userGuid: String,
        url: String
    ) = dataRemoteSource.getAssignmentTypes(token, userGuid, url)
}
