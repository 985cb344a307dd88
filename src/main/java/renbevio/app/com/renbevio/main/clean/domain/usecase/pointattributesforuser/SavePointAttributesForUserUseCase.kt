/*
 * Fetches a user's point attributes from a remote repository, then replaces the local attribute
 * table with them and stores photo rows for a chosen set of points. Call
 * loadPointsAttributesForUserFromApi before savePointsAttributesForUser: the load stores the point
 * ids in this instance, and the photo step reads them later. Saving clears the table, maps each
 * response to an entity and inserts the batch. It then reads each point's photo attributes through
 * the DAO, turns them into PointsOfSalePhotoEntity rows and inserts those rows too.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointattributesforuser

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointAttributesForUserEntity
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity
import renbevio.app.com.renbevio.main.clean.data.remote.dto.PointAttributesForUserResponse
import renbevio.app.com.renbevio.main.clean.data.remote.network.NetworkResponse
import renbevio.app.com.renbevio.main.clean.domain.repository.PointAttributesForUserRemoteRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointAttributesForUserRepository
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSalePhotoRepository
import renbevio.app.com.renbevio.main.communication.NetworkURLs
import renbevio.app.com.renbevio.main.utils.DocHelper
import java.io.File

class SavePointAttributesForUserUseCase(
    private val repoRemotePointsAttributesForUser: PointAttributesForUserRemoteRepository,
    private val repoLocalPointsAttributesForUser: PointAttributesForUserRepository,
    private val pointAttributesForUserDao: PointAttributesForUserDao,
    private val pointsOfSalePhotoRepository: PointsOfSalePhotoRepository

) {
    /**
     * Point ids from the most recent load call. The list starts empty, so a save that runs with no
     * earlier load inserts no photo rows.
     */
    private var pointIds: List<String> = listOf()
    suspend fun loadPointsAttributesForUserFromApi(
        token: String,
        translation: String,
        url: String,
        pointIds: List<String>
    ): NetworkResponse<out List<PointAttributesForUserResponse>, String> {
        // The remote call does not use these ids. They are kept only for
        // getAllPointsOfSaleAttributePhotos during the later save.
        this.pointIds = pointIds
        return repoRemotePointsAttributesForUser.getPointAttributesForUser(
            token,
            translation,
            url
        )
    }

    /**
     * Returns true whenever it finishes. A failure can only show up as an exception thrown from a
     * repository or the DAO.
     */
    fun savePointsAttributesForUser(data: List<PointAttributesForUserResponse>): Boolean {
        val pointsAttributesDB = arrayListOf<PointAttributesForUserEntity>()

        // Clearing first means the table holds only this response afterward. An empty data list
        // leaves the table empty.
        repoLocalPointsAttributesForUser.clearTable()

        data.forEach {response ->
            pointsAttributesDB.add(mapToPointsAttributesForUserDB(response))
        }

        repoLocalPointsAttributesForUser.insertResponseList(pointsAttributesDB)
        // Photo rows are gathered only after the attribute entities have been inserted.
        val list: ArrayList<PointsOfSalePhotoEntity> = getAllPointsOfSaleAttributePhotos()
        pointsOfSalePhotoRepository.insertResponseList(list)
        return true
    }

    private fun getAllPointsOfSaleAttributePhotos(): ArrayList<PointsOfSalePhotoEntity> {
        val photos = arrayListOf<PointsOfSalePhotoEntity>()


        // Creates both photo directories up front if they are missing. The result of mkdirs is not
        // checked.
        val thumbnailsDirectory = File(DocHelper.POINT_PHOTOS_DIRECTORY_USER)
        if (!thumbnailsDirectory.exists()) {
            thumbnailsDirectory.mkdirs()
        }

        val photosDirectory = File(DocHelper.POINT_PHOTOS_DIRECTORY)
        if (!photosDirectory.exists()) {
            photosDirectory.mkdirs()
        }

        // The index counts every photo attribute of the current point in DAO order, including the
        // ones skipped below.
        pointIds.forEach { pointId ->
            pointAttributesForUserDao.loadPhotoAttributesBySalePointId(pointId).forEachIndexed { index,answerPhotoModel ->
                val photoPath = answerPhotoModel.value
                // A null or empty value is skipped, but the index still advances, so order values
                // can have gaps, e.g. -1, -3.
                if (!photoPath.isNullOrEmpty()) {
                    // Example: "a/b/p1" becomes "a/b/p1.jpg", and the local path becomes
                    // POINT_PHOTOS_DIRECTORY + "p1.jpg". A path already ending in ".jpg" is kept
                    // as it is.
                    var fixedPhotoPath =
                        if (!photoPath.endsWith(".jpg")) "$photoPath.jpg" else photoPath
                    val localPath = DocHelper.POINT_PHOTOS_DIRECTORY + fixedPhotoPath.substringAfterLast('/')
                    val fileExists = doesFileExist(localPath)
                    // The remote URL uses the raw photoPath without the added ".jpg". The local
                    // path and the 1/0 flag are set only when the file already exists. -(index +
                    // 1) gives -1, -2, … for a point's first, second, … attribute, and it restarts
                    // for each point.
                    photos.add(
                        PointsOfSalePhotoEntity(
                            pointId,
                            NetworkURLs.AZURE_BLOB_POINT_PHOTOS_URL + photoPath,
                            if (fileExists) localPath else null,
                            -(index + 1),
                            0,
                            if (fileExists) 1 else 0,
                            1, 1, answerPhotoModel.attributeId
                        )
                    )


                }
            }
        }

        return photos
    }

    /**
     * Null boolean flags default to false, and the response's isRequired is stored as
     * IsObligatory.
     */
    private fun mapToPointsAttributesForUserDB(pointsAttributesForUserResponse: PointAttributesForUserResponse): PointAttributesForUserEntity {
        return PointAttributesForUserEntity(
            attributeId = pointsAttributesForUserResponse.id,
            originalName = pointsAttributesForUserResponse.originalName,
            localizedName = pointsAttributesForUserResponse.localizedName,
            sortId = pointsAttributesForUserResponse.sortId,
            isEditable = pointsAttributesForUserResponse.isEditable ?:false,
            isDynamic = pointsAttributesForUserResponse.isDynamic ?: false,
            isDefault = pointsAttributesForUserResponse.isDefault ?: false,
            IsObligatory = pointsAttributesForUserResponse.isRequired ?: false,
            answerFormatId = pointsAttributesForUserResponse.answerFormatId

        )
    }

    private fun doesFileExist(
        path: String
    ): Boolean {
        return File(path).exists()
    }

    private fun deleteAllFilesInDirectory(directoryPath: String) {
        val directory = File(directoryPath)
        if (!directory.exists()) {
            return
        }

        val files = directory.listFiles()!!
        for (file in files) {
            if (file.isFile) {
                file.delete()
            }
        }
    }
}
