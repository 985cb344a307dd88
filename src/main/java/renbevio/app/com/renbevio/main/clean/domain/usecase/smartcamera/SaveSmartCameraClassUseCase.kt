/*
 * Loads smart-camera classes from the remote repository for a given translation and replaces the
 * local table with them. Saving maps className to name, translate to description and copies
 * exclusionGroup as is.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.smartcamera

import renbevio.app.com.renbevio.main.clean.data.local.entity.SmartCameraClassEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.SmartCameraClassResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.SmartCameraClassRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.SmartCameraClassRepository

class SaveSmartCameraClassUseCase(
    private val repoRemoteSmartCameraClass: SmartCameraClassRemoteRepository,
    private val repoLocalSmartCameraClass: SmartCameraClassRepository
) {
    suspend fun loadSmartCameraClassFromApi(
        token: String,
        translation: String,
        url: String
    ): NetworkResponse<List<SmartCameraClassResponse>, String> {
        return repoRemoteSmartCameraClass.loadSmartCameraClass(token,translation, url)
    }

    suspend fun saveSmartCameraClass(data: List<SmartCameraClassResponse>): Boolean {
        // Clearing first drops any entry missing from the new list, and an empty list leaves the
        // table empty. The method returns true whenever it completes.
        repoLocalSmartCameraClass.clearTable()
        repoLocalSmartCameraClass.insertResponseList(data.map {
            SmartCameraClassEntity(
                name = it.className,
                description = it.translate,
                exclusionGroup = it.exclusionGroup
            )
        })
        return true
    }

}
