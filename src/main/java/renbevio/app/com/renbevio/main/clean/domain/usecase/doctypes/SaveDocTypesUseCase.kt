/*
 * Fetches document types from the remote repository and replaces the local table with them.
 * getDocTypesFromApi only forwards to the remote repository. saveDocTypes wipes the table, maps
 * each response to an entity and inserts the whole list in one call.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.doctypes

import renbevio.app.com.renbevio.main.clean.data.local.entity.DocTypesEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DocTypesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.DocTypesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DocTypesRepository
import ua.at.tsvetkov.util.logger.Log

class SaveDocTypesUseCase(
    private val repoRemoteDocTypes: DocTypesRemoteRepository,
    private val repoLocalDocTypes: DocTypesRepository
) {


    suspend fun getDocTypesFromApi(
        token: String,
        userGuid: String,
        url: String

    ): NetworkResponse<List<DocTypesResponse>, String> =
        repoRemoteDocTypes.getDocTypes(token, userGuid, url)

    suspend fun saveDocTypes(dataList: List<DocTypesResponse>): Boolean {

        // The table is cleared even when the list is empty. An empty response therefore leaves no
        // stored types and still returns true.
        clearDataBeforeSave()

        if (dataList.isEmpty()) {
            return true
        }


        val data = dataList.map { mapToEntity(it) }
        repoLocalDocTypes.insertList(data)
        Log.d("save DocTypes ok")
        return true
    }

    private fun mapToEntity(itemResponse: DocTypesResponse): DocTypesEntity {
        // A missing id or name becomes an empty string, so a null field never reaches the entity.
        return DocTypesEntity(
            id = itemResponse.id ?: "",
            name = itemResponse.name ?: ""
        )

    }

    private suspend fun clearDataBeforeSave() {
        repoLocalDocTypes.clearTable()
    }
}
