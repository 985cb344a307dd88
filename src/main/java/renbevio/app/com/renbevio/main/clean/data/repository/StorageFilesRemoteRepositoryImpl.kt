/*
 * Fetches storage file records through StorageFilesRemoteSource by one of two routes. The
 * sale-point route uses a guid, an onlyBySalePoint flag and point ids, and the quest-header route
 * uses a DocumentByQuestHeadersBody. Both routes return the source's NetworkResponse, typed by a
 * StorageFilesResponse list and a String, unchanged.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.remote.dto.StorageFilesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.DocumentByQuestHeadersBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.data.remote.source.StorageFilesRemoteSource
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRemoteRepository

class StorageFilesRemoteRepositoryImpl(private val dataRemoteSource: StorageFilesRemoteSource): StorageFilesRemoteRepository {
    override suspend fun getStorageFiles(
        token: String,
        guid: String,
        onlyBySalePoint: Boolean,
        pointsIds: List<String>,
        url: String
    ): NetworkResponse<List<StorageFilesResponse>, String> {
        // getStorageFiles maps onto the source's getStorageFilesBySalePoints, and the five
        // arguments keep their order.
        return dataRemoteSource.getStorageFilesBySalePoints(
            token,
            guid,
            onlyBySalePoint,
            pointsIds,
            url
        )
    }

    override suspend fun getStorageFilesByQuestHeaders(
        token: String,
        url: String,
        documentByQuestHeadersBody: DocumentByQuestHeadersBody
    ): NetworkResponse<List<StorageFilesResponse>, String> {
        // Here url comes before the body, matching the source's parameter order.
        return dataRemoteSource.getStorageFilesByQuestHeaders(
            token,
            url,
            documentByQuestHeadersBody
        )
    }
}
