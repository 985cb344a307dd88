/*
 * Fetches the user's points of sale from the remote repository and replaces the local copy with
 * them. saveAllPoints first clears the point, photo and facet tables and the saved point filters.
 * It then inserts the new points and one photo row for each point that has a photo name. Building
 * those rows also prunes the photo directories on disk, and a photo counts as downloaded only when
 * its file survives that pruning.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointsofsale

import renbevio.app.com.renbevio.main.clean.App
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSaleFacetDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointsResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSalePhotoRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSaleRepository
import renbevio.app.com.renbevio.main.communication.NetworkURLs
import renbevio.app.com.renbevio.main.utils.DocHelper
import renbevio.app.com.renbevio.main.utils.SharedStorageKt

import java.io.File

/**
 * Keeps no state of its own; every call works through the injected repositories and DAOs and the
 * shared photo directories.
 */
class PointsOfSaleRemoteUseCase(private val pointsOfSaleRemoteRepository: PointsOfSaleRemoteRepository,
                                private val pointsOfSaleRepository: PointsOfSaleRepository,
                                private val pointsOfSaleFacetDao: PointsOfSaleFacetDao,
                                private val pointsOfSalePhotoRepository: PointsOfSalePhotoRepository,
                                private val pointAttributesForUserDao: PointAttributesForUserDao) {



    suspend fun getMyPointsOfSaleFromApi(token: String,
                                              userGuid: String,
                                              url: String): NetworkResponse<List<PointsResponse>, String> {

        // Passes the call straight through, so the success and error cases are exactly those of
        // the repository's NetworkResponse.
        return pointsOfSaleRemoteRepository.getMyPointsOfSale(token, userGuid, url)
    }


    /**
     * Returns true on both paths; a failure can only surface as an exception from the repository
     * or storage calls.
     */
    suspend fun saveAllPoints(points: List<PointsResponse>):Boolean {

        // Clearing runs before the empty check, so an empty list from the server still wipes the
        // points, photos, facets and saved filters.
        clearDataBeforeSave()
        pointsOfSalePhotoRepository.clearTable()

        val sharedStorage = SharedStorageKt(App.getApp())
        sharedStorage.clearSavedPointsFilters()
        pointsOfSaleFacetDao.clearTable()

        if(points.isEmpty()){return true}

        // Points are inserted before the photo rows that refer to them by pointId.
        pointsOfSaleRepository.insertResponseList(points)
        pointsOfSalePhotoRepository.insertResponseList(getAllPointsOfSalePhotos(points))

        return true
    }



    /**
     * Builds photo rows for the new points and, as a side effect, resets the photo directories on
     * disk to match them.
     */
    private fun getAllPointsOfSalePhotos(points: List<PointsResponse>):List<PointsOfSalePhotoEntity>{
        val allPointsOfSalePhotos = arrayListOf<PointsOfSalePhotoEntity>()

        // Every file in the user photo directory is discarded on each sync, even when its point
        // still exists.
        deleteAllFilesInDirectory(DocHelper.POINT_PHOTOS_DIRECTORY_USER)
        // Normalises names the same way as the loop below: "shops/abc" becomes "abc.jpg" and
        // "abc.jpg" stays as it is. Only files with these names survive in the admin directory.
        val keptPhotoNames = points.mapNotNull { it.photoName }
            .map { name -> (if (name.endsWith(".jpg")) name else "$name.jpg").substringAfterLast("/") }
            .toSet()
        deleteFilesInDirectoryExcept(DocHelper.POINT_PHOTOS_DIRECTORY, keptPhotoNames)

        val directory = File(DocHelper.POINT_PHOTOS_DIRECTORY_USER)

        // The directories are created after pruning because both delete helpers return early when
        // a directory is missing.
        if (!directory.exists()) {
            directory.mkdirs()
        }
        val adminDirectory = File(DocHelper.POINT_PHOTOS_DIRECTORY)
        if (!adminDirectory.exists()) {
            adminDirectory.mkdirs()
        }




        points.forEach {

            if (it.photoName != null) {
                var photoName = it.photoName
                        if (!photoName.endsWith(".jpg")) {
                            photoName += ".jpg"
                        }
                    var absoluteLocalPhotoPath =
                        DocHelper.POINT_PHOTOS_DIRECTORY + photoName.substringAfterLast("/")
                        // This check runs after pruning, so a file counts only if its name matched
                        // a current point's photo.
                        val isFilePhoto = doesFileExist(absoluteLocalPhotoPath)



                // Rows coming from the server are marked as already sent and not added by the
                // user. Only downloaded and photoLocalUrl depend on whether the file is on disk.
                var newPhoto = PointsOfSalePhotoEntity(
                    pointId = it.id,
                    photoServerUrl = NetworkURLs.AZURE_BLOB_POINT_PHOTOS_URL + it.photoName,
                    photoLocalUrl = if(isFilePhoto) absoluteLocalPhotoPath else null,
                    addedByUser = 0,
                    needDeleteOnServer = 0,
                    downloaded = if(isFilePhoto) 1 else 0,
                    sentToAzure = 1,
                    sentWithVisit = 1,
                    attributeId = null
                )
                allPointsOfSalePhotos.add(newPhoto)
            }
        }
        return allPointsOfSalePhotos
    }

    private fun deleteFilesInDirectoryExcept(directoryPath: String, keptNames: Set<String>) {
        val directory = File(directoryPath)
        if (!directory.exists()) {
            return
        }
        // Only plain files are removed, so subdirectories and their contents stay. A null listing
        // skips the whole step.
        directory.listFiles()?.forEach { file ->
            if (file.isFile && file.name !in keptNames) {
                file.delete()
            }
        }
    }

    private fun doesFileExist(filePath: String): Boolean {
        val file = File(filePath)
        return file.exists()
    }

    private suspend fun clearDataBeforeSave(){
        pointsOfSaleRepository.clearTable()
    }

    private fun deleteAllFilesInDirectory(directoryPath: String) {
        val directory = File(directoryPath)

        if (!directory.exists()) {
            return
        }
        // Deletes every top-level file whatever its name and leaves subdirectories untouched.
        directory.listFiles()!!.forEach { file ->

            if (file.isFile) {
                file.delete()
            }
        }
    }


}
