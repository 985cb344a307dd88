/*
 * Fetches the assignment types for a user from the remote repository and writes them to the local
 * table. saveAssignmentTypes can clear the table first, then maps each response item to an entity
 * and inserts them in one batch. It returns true on every path that doesn't throw.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.assignmenttypes

import renbevio.app.com.renbevio.main.clean.data.local.entity.AssignmentTypesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.AssignmentTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentTypesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.AssignmentTypesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveAssignmentTypesUseCase(
    private val repoRemoteAssignmentTypes: AssignmentTypesRemoteRepository,
    private val repoLocalAssignmentTypes: AssignmentTypesRepository
) {

    suspend fun getAssignmentTypesFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<AssignmentTypesResponse>, String> {
        return repoRemoteAssignmentTypes.getAssignmentTypes(token, userGuid, url)
    }

    suspend fun saveAssignmentTypes(
        list: List<AssignmentTypesResponse>,
        clearTables: Boolean
    ): Boolean {
        if (clearTables) {
            clearDataBeforeSave()
        }
        // This check comes after the optional clear. With clearTables true and an empty list, the
        // table ends up empty; with clearTables false, nothing changes.
        if (list.isEmpty()) {
            return true
        }
        // Items keep their response order in the single batch passed to insertResponseList.
        val insertList: MutableList<AssignmentTypesEntity> = mutableListOf()
        list.forEach {
            insertList.add(mapToAssignmentTypesDB(it))
        }
        repoLocalAssignmentTypes.insertResponseList(insertList)
        Log.d("save AssignmentTypes ok")
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalAssignmentTypes.clearTable()
    }

    /**
     * Copies id, name and isDefault into the entity constructor by position, so their order must
     * match that constructor.
     */
    private fun mapToAssignmentTypesDB(assignmentTypesResponse: AssignmentTypesResponse): AssignmentTypesEntity {
        return AssignmentTypesEntity(
            assignmentTypesResponse.id,
            assignmentTypesResponse.name,
            assignmentTypesResponse.isDefault
        )
    }
}
