/*
 * Retrieves storage file records through SyncReceiveDataApi in two ways: by sale points, where a
 * StorageFilesBody is built from the GUID, the onlyBySalePoint flag and the point IDs, or by quest
 * headers, where the caller supplies the body ready-made.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.source

import renbevio.app.com.renbevio.main.clean.data.remote.api.SyncReceiveDataApi
import renbevio.app.com.renbevio.main.clean.data.remote.dto.StorageFilesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.DocumentByQuestHeadersBody
import renbevio.app.com.renbevio.main.clean.data.remote.model.StorageFilesBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse

class StorageFilesRemoteSource (
    private val api: SyncReceiveDataApi
){
    /**
     * The return type is declared explicitly as NetworkResponse<List<StorageFilesResponse>,
     * String>, so a change to the API call's return type fails compilation here.
     */
    suspend fun getStorageFilesBySalePoints(
        token: String,
        guid: String,
        onlyBySalePoint: Boolean,
        pointsIds: List<String>,
        url: String
    ): NetworkResponse<List<StorageFilesResponse>, String> {
        return api.getStorageFiles(
            token,
            StorageFilesBody(
                guid,
                onlyBySalePoint,
                pointsIds
            ),
            url
        )
    }

    /**
     * Forwards the prebuilt body unchanged; url comes before the body in this signature but last
     * in the API call.
     */
    suspend fun getStorageFilesByQuestHeaders(
        token: String,
        url: String,
        documentByQuestHeadersBody: DocumentByQuestHeadersBody
    ) = api.getDocumentByQuestHeaders(token, documentByQuestHeadersBody, url)
}
