/*
 * Fetches web roles from a remote repository and stores them locally as entities that hold only id
 * and name. getWebRolesFromApi forwards its arguments unchanged and returns the raw network
 * result. saveWebRoles can clear the local table first, then maps and inserts the list. Callers
 * fetch first and pass a success body to saveWebRoles.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.webroles

import renbevio.app.com.renbevio.main.clean.data.local.entity.WebRolesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.WebRolesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.WebRolesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.WebRolesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveWebRolesUseCase(
    private val repoRemoteWebRoles: WebRolesRemoteRepository,
    private val repoLocalWebRoles: WebRolesRepository
) {

    suspend fun getWebRolesFromApi(
        token: String,
        userGuid: String,
        url: String
    ): NetworkResponse<List<WebRolesResponse>, String> {
        return repoRemoteWebRoles.getWebRoles(token, userGuid, url)
    }

    /**
     * With clearTables true the table is emptied even when list is empty, so an empty list leaves
     * no roles stored. Every path that completes returns true, so a failed clear or insert can
     * only surface as a thrown exception.
     */
    suspend fun saveWebRoles(list: List<WebRolesResponse>, clearTables: Boolean): Boolean {
        if (clearTables) clearDataBeforeSave()
        if (list.isEmpty()) return true
        repoLocalWebRoles.insertResponseList(list.map { mapToWebRolesDB(it) })
        Log.d("save WebRoles ok")
        return true
    }

    private suspend fun clearDataBeforeSave() {
        repoLocalWebRoles.clearTable()
    }

    /**
     * Only id and name are copied, and every other response field is dropped.
     */
    private fun mapToWebRolesDB(webRolesResponse: WebRolesResponse): WebRolesEntity {
        return WebRolesEntity(
            webRolesResponse.id,
            webRolesResponse.name
        )
    }
}
