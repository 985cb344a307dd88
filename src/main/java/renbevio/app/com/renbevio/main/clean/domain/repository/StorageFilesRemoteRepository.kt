/*
 * Contract for fetching storage file records in two ways: by guid, a point-only flag and point
 * ids, or by quest headers sent as a DocumentByQuestHeadersBody.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.StorageFilesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.DocumentByQuestHeadersBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

interface StorageFilesRemoteRepository {

    suspend fun getStorageFiles(
        token: String,
        guid: String,
        onlyBySalePoint: Boolean,
        pointsIds: List<String>,
        url: String):
            NetworkResponse<List<StorageFilesResponse>, String>

    /**
     * Returns the same type as getStorageFiles, so both results can be processed by one handler.
     */
    suspend fun getStorageFilesByQuestHeaders(
        token: String,
        url: String,
        documentByQuestHeadersBody: DocumentByQuestHeadersBody):
            NetworkResponse<List<StorageFilesResponse>, String>
}
