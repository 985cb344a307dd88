/*
 * Fetches the default assignment names from the remote repository and replaces the local table's
 * contents with them. Callers run getAssignmentNamesFromApi first, then pass its successful body
 * to saveAssignmentNames.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.assignmentdefaultnames

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toItemEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.AssignmentDefaultNamesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentDefaultNamesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentDefaultNamesRepository

class SaveAssignmentDefaultNamesUseCase(
    private val repoRemoteAssignmentDefaultNames: AssignmentDefaultNamesRemoteRepository,
    private val repoLocalAssignmentDefaultNames: AssignmentDefaultNamesRepository
) {

    suspend fun getAssignmentNamesFromApi(
        token: String,
        url: String
    ): NetworkResponse<List<AssignmentDefaultNamesResponse>, String> {
        return repoRemoteAssignmentDefaultNames.getAssignmentDefaultNames(token, url)
    }

    suspend fun saveAssignmentNames(data: List<AssignmentDefaultNamesResponse>): Boolean {
        // The table is cleared before the insert, so each save fully replaces the stored names. An
        // empty list leaves the table empty.
        repoLocalAssignmentDefaultNames.clearTable()
        val assignmentDB = data.toItemEntity()
        repoLocalAssignmentDefaultNames.insertList(assignmentDB)
        // Returns true whenever it gets this far. A failing repository call throws instead of
        // returning false.
        return true
    }
}
