/*
 * Fetches document attributes from a remote repository and replaces the local attribute table with
 * them. getDocumentAttributesFromApi passes the token, user GUID and URL to the remote repository
 * and returns its NetworkResponse unchanged. saveDocumentAttributes is a separate call that takes
 * the fetched list, wipes the table, then maps and inserts the rows. The two methods share no
 * state, so the caller must fetch first and hand the list in.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.documentattributes

import renbevio.app.com.renbevio.main.clean.data.local.mapper.toEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.DocumentAttributesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.DocumentAttributeValuesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DocumentAttributesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.DocumentAttributesRepository
import ua.at.tsvetkov.util.logger.Log

/**
 * Сохранение атрибутов документов
 */
class SaveDocumentAttributesUseCase(
    private val repoRemoteDocumentAttributes: DocumentAttributesRemoteRepository,
    private val repoLocalDocumentAttributes: DocumentAttributesRepository, // save
    private val repoLocalDocumentAttributeValues: DocumentAttributeValuesRepository
) {

    suspend fun getDocumentAttributesFromApi(
        token: String,
        userGuid: String,
        url: String
    ):NetworkResponse<List<DocumentAttributesResponse>, String> {
        return repoRemoteDocumentAttributes
            .getDocumentAttributes(
                token = token,
                userGuid = userGuid,
                url = url
            )
    }

    suspend fun saveDocumentAttributes(dataList: List<DocumentAttributesResponse>): Boolean {

        // The table is cleared before the empty check, so an empty list leaves the table empty and
        // still reports true; rows are always replaced, never merged.
        clearTable()
        if (dataList.isEmpty()) return true

            val list = dataList.toEntity()
            repoLocalDocumentAttributes.insertList(list)
            Log.d("Save DocumentAttributes ok")

            // No exception is caught here, so a failing clear or insert reaches the caller instead
            // of producing false.
            return true
    }

    // очищаем таблицу
    private suspend fun clearTable() {
        repoLocalDocumentAttributes.clearTable()
    }

}
