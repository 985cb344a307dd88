/*
 * Fetches folder and file listings from a remote repository and stores them in seven local tables.
 * The two fetch methods pass their arguments to the remote repository and return its
 * NetworkResponse unchanged. saveStorageFiles builds rows from each folder response and its files:
 * one folder row, one file row per file, and link rows that pair a file ID with each ID the file
 * lists. It then gives each list of rows to its own local repository. When clearTables is set,
 * clearDataBeforeSave empties all seven tables first.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.storagefiles

import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileChannelSalesEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestHeadersEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileQuestItemEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileRetailersEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFileTTEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFilesEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.StorageFoldersEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.StorageFilesResponse
import renbevio.app.com.renbevio.main.clean.data.remote.model.DocumentByQuestHeadersBody
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileChannelSalesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestHeadersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileQuestItemRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileRetailersRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFileTTRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFilesRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.StorageFoldersRepository

import ua.at.tsvetkov.util.logger.Log

/**
 * Holds one remote repository for fetching and seven local repositories, one for each table that
 * saveStorageFiles fills and clearDataBeforeSave empties.
 */
class SaveStorageFilesUseCase(
    private val repoRemoteStorageFiles: StorageFilesRemoteRepository,
    private val repoLocalStorageFilesRepository: StorageFilesRepository,
    private val repoLocalStorageFileTTRepository: StorageFileTTRepository,
    private val repoLocalStorageFoldersRepository: StorageFoldersRepository,
    private val repoLocalStorageFileQuestItemRepository: StorageFileQuestItemRepository,
    private val repoLocalStorageFileQuestHeadersRepository: StorageFileQuestHeadersRepository,
    private val repoLocalStorageFileChannelSalesRepository: StorageFileChannelSalesRepository,
    private val repoLocalStorageFileRetailers: StorageFileRetailersRepository
) {

    // исполняем запрос
    suspend fun getStorageFilesFromApi(
        token: String,
        guid: String,
        onlyBySalePoint: Boolean,
        pointsIds: List<String>,
        url: String
    ): NetworkResponse<List<StorageFilesResponse>, String> =
        repoRemoteStorageFiles.getStorageFiles(token, guid, onlyBySalePoint, pointsIds, url)

    /**
     * Same fetch as getStorageFilesFromApi, but filtered by the request body instead of a GUID and
     * sale points. It returns the same result type, so its list can go straight to
     * saveStorageFiles.
     */
    suspend fun getStorageFilesFromApiByQuestHeaders(
        token: String,
        url: String,
        documentByQuestHeadersBody: DocumentByQuestHeadersBody
    ): NetworkResponse<List<StorageFilesResponse>, String> =
        repoRemoteStorageFiles.getStorageFilesByQuestHeaders(token, url, documentByQuestHeadersBody)

    suspend fun saveStorageFiles(storageFilesList: List<StorageFilesResponse>, clearTables: Boolean): Boolean {
        // Clearing happens before the empty check. So an empty list with clearTables true leaves
        // every table empty and still returns true.
        if (clearTables) {
            clearDataBeforeSave()
        }
        if (storageFilesList.isEmpty()) return true

        // Rows are collected in memory first, so each table gets one batch insert after the whole
        // response has been read.
        val foldersList: MutableList<StorageFoldersEntity> = mutableListOf()
        val filesList: MutableList<StorageFilesEntity> = mutableListOf()
        val storageFileTT: MutableList<StorageFileTTEntity> = mutableListOf()
        val storageFileQuestItem: MutableList<StorageFileQuestItemEntity> = mutableListOf()
        val storageFileQuestHeaders: MutableList<StorageFileQuestHeadersEntity> = mutableListOf()
        val storageFileChannelSales: MutableList<StorageFileChannelSalesEntity> = mutableListOf()
        val storageFileRetailers: MutableList<StorageFileRetailersEntity> = mutableListOf()

        // map is used only for its side effects; the lists it returns are thrown away. Example:
        // one folder with two files, each listing three TT IDs, gives one folder row, two file
        // rows and six TT rows.
        storageFilesList.map { folderResponse ->
            foldersList.add(StorageFoldersEntity(folderResponse.id, folderResponse.name))
            // Kept so that each file row stores the ID of the folder it came from as its parent.
            val currentFolderId: String = folderResponse.id
            folderResponse.files.map { fileResponse ->
                val currentFileId: String = fileResponse.id
                filesList.add(
                    StorageFilesEntity(
                        fileResponse.id,
                        fileResponse.name,
                        currentFolderId,
                        fileResponse.begDate,
                        fileResponse.endDate,
                        fileResponse.changeDateTime,
                        fileResponse.relationType
                    )
                )
                // Each link row pairs the current file's ID with one ID from the response list.
                // Duplicate IDs in a list therefore become duplicate rows.
                fileResponse.tts.map { storageFileTT.add(StorageFileTTEntity(currentFileId, it)) }
                fileResponse.questsItemIDs.map { storageFileQuestItem.add(StorageFileQuestItemEntity(currentFileId, it)) }

                fileResponse.channelSaleIDs.map { storageFileQuestHeaders.add(
                    StorageFileQuestHeadersEntity(
                        currentFileId,
                        it
                    )
                ) }

                fileResponse.channelSaleIDs.map { storageFileChannelSales.add(
                    StorageFileChannelSalesEntity(
                        currentFileId,
                        it
                    )
                ) }

                // Retailer IDs are lowercased before they are stored. The other link IDs are kept
                // as received.
                fileResponse.retailerIds.map { storageFileRetailers.add(
                    StorageFileRetailersEntity(
                        currentFileId,
                        it.lowercase()
                    )
                ) }
            }
        }

        // Folders are inserted first, then files, then link rows. Every list is passed on, even
        // when it is empty.
        repoLocalStorageFoldersRepository.insertResponseList(foldersList)
        repoLocalStorageFilesRepository.insertResponseList(filesList)
        repoLocalStorageFileTTRepository.insertResponseList(storageFileTT)
        repoLocalStorageFileQuestItemRepository.insertResponseList(storageFileQuestItem)
        repoLocalStorageFileQuestHeadersRepository.insertResponseList(storageFileQuestHeaders)
        repoLocalStorageFileChannelSalesRepository.insertResponseList(storageFileChannelSales)
        // Retailer rows go through insertList, not insertResponseList.
        repoLocalStorageFileRetailers.insertList(storageFileRetailers)
        Log.d("save storageFiles and folders ok")
        // No path in this method returns false. An exception from a repository call is not caught
        // here, so it passes to the caller.
        return true
    }

    /**
     * Empties the same seven tables that saveStorageFiles fills. It runs only when clearTables is
     * true.
     */
    private suspend fun clearDataBeforeSave() {
        repoLocalStorageFilesRepository.clearTable()
        repoLocalStorageFileTTRepository.clearTable()
        repoLocalStorageFoldersRepository.clearTable()
        repoLocalStorageFileQuestItemRepository.clearTable()
        repoLocalStorageFileQuestHeadersRepository.clearTable()
        repoLocalStorageFileChannelSalesRepository.clearTable()
        repoLocalStorageFileRetailers.clearTable()
    }
}
