/*
 * Tracks photos of points of sale; each row holds a server URL and a local path. A row counts as a
 * user photo while photoServerUrl differs from photoLocalUrl. Deletion is a flag, deletePhoto = 1,
 * which the delete methods set, often while copying the server URL back into photoLocalUrl so the
 * row stops counting as a user photo. sendToAzure and photoSendWithVisit are flags set by their
 * own setters. A NULL photoLocalUrl marks a photo that has not been downloaded.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dao

import androidx.room.Dao
import androidx.room.Query
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity

@Dao
interface PointsOfSalePhotoDao : BaseDao<PointsOfSalePhotoEntity> {
    @Query("DELETE FROM point_of_sale_photos")
    fun clearTable()

    /**
     * SQLite fills the bare columns from the row that holds MAX(id), so each photoNumber yields
     * its newest row that is not deleted. For example, ids 5 and 9 under photoNumber 3 give row 9.
     */
    @Query(
        """
        select MAX(id) as id, photoNumber, pointOfSaleId, photoLocalUrl, photoServerUrl,
        deletePhoto, isOriginal, sendToAzure, photoSendWithVisit, statusPhotoDaily,
            addedByUser, isMainPhoto from point_of_sale_photos
        where deletePhoto != 1 AND pointOfSaleId = :salePointId 
        GROUP BY photoNumber order BY photoNumber ASC
    """
    )
    fun getAllServerPhotosWithAttributes(
        salePointId: String
    ): List<PointsOfSalePhotoEntity>

    @Query("update point_of_sale_photos set photoLocalUrl = photoServerUrl where id = :id")
    fun returnPrevPhoto(id: String)

    /**
     * A NULL photoServerUrl makes the != test NULL, and a NULL statusPhotoDaily fails its != test
     * the same way, so such rows are skipped. GROUP BY photoServerUrl returns one row per server
     * URL.
     */
    @Query(
        "select * from point_of_sale_photos" +
                " where deletePhoto = 0 AND sendToAzure = 0 AND pointOfSaleId = :salePointId AND " +
                "(photoLocalUrl IS NOT NULL) AND (photoServerUrl != photoLocalUrl) " +
                "and  statusPhotoDaily != 'STATUS_PROGRESS' " +
                "GROUP BY photoServerUrl"
    )
    fun getAllNewAttributePhotosBySalePointId(salePointId: String): List<PointsOfSalePhotoEntity>

    @Query("select distinct pointOfSaleId from point_of_sale_photos where deletePhoto = 0 AND sendToAzure = 0 and photoServerUrl != photoLocalUrl AND pointOfSaleId = :id")
    fun getNotSendPhotoByPointId(id: String): List<PointsOfSalePhotoEntity>

    @Query("select photoServerUrl from point_of_sale_photos where deletePhoto = 0 AND sendToAzure = 0 AND id = :id")
    fun getNewPhotoOrNeedDelete(id: String): PointsOfSalePhotoEntity

    @Query("select photoServerUrl from point_of_sale_photos where isMainPhoto = 1 AND deletePhoto = 0 AND pointOfSaleId = :pointId")
    fun getMainPhotoById(pointId: String): PointsOfSalePhotoEntity

    /**
     * The id argument is matched against photoServerUrl, so every row that shares that URL gets
     * the same local path.
     */
    @Query("update point_of_sale_photos set photoLocalUrl = :photoLocalUrl where photoServerUrl = :id")
    fun setPhotoDownloaded(id: String, photoLocalUrl: String)

    @Query("update point_of_sale_photos set photoServerUrl = :photoUrl where isMainPhoto = 1 AND pointOfSaleId = :id AND deletePhoto = 0")
    fun updateMainPointPhoto(id: String, photoUrl: String?)

    @Query("update point_of_sale_photos set photoServerUrl = :photoUrl where deletePhoto = 0 AND pointOfSaleId = :pointId AND photoNumber = :attributeId")
    fun updatePointPhotoByAttribute(pointId: String, photoUrl: String?, attributeId: String?)

    @Query("update point_of_sale_photos set deletePhoto = 1 where isMainPhoto = 1 AND pointOfSaleId = :pointOfSaleId And deletePhoto = 0")
    fun markDeleteServerMainPhoto(pointOfSaleId: String)

    @Query("update point_of_sale_photos set deletePhoto = 1 where photoNumber = :attributeId AND pointOfSaleId = :pointOfSaleId And deletePhoto = 0")
    fun markDeleteServerPhotoByAttribute(pointOfSaleId: String, attributeId: String)

    /**
     * Only rows with addedByUser = 1 are flagged; rows with the same photoNumber and any other
     * addedByUser value stay as they are.
     */
    @Query(
        "update point_of_sale_photos set deletePhoto = 1 where photoNumber = :photoNumber AND addedByUser = 1 AND pointOfSaleId = :pointOfSaleId  AND deletePhoto = 0"
    )
    fun sentPhotoToDelete(pointOfSaleId: String, photoNumber: Int)

    /**
     * Flags the user photo of one attribute as deleted and copies the server URL into
     * photoLocalUrl. After that, existUserPhoto no longer counts it for that attribute.
     */
    @Query("update point_of_sale_photos set deletePhoto = 1, photoLocalUrl = photoServerUrl where deletePhoto = 0  AND photoServerUrl != photoLocalUrl AND pointOfSaleId = :pointOfSaleId AND photoNumber = :attributeId")
    fun deleteUserPhotoByAttribute(pointOfSaleId: String, attributeId: String?)

    @Query("update point_of_sale_photos set deletePhoto = 1, photoLocalUrl = photoServerUrl where deletePhoto = 0   AND photoServerUrl != photoLocalUrl AND pointOfSaleId = :pointOfSaleId")
    fun deleteAllUserPhoto(pointOfSaleId: String)

    /**
     * Room turns the count into a Boolean that is true for any non-zero value. For example, two
     * different server URLs give 2, and so true.
     */
    @Query(
        "select COUNT(DISTINCT photoServerUrl) from point_of_sale_photos where " +
                "deletePhoto = 0  AND photoServerUrl != photoLocalUrl AND pointOfSaleId = :pointOfSaleId AND photoNumber = :attributeId"
    )
    fun existUserPhoto(pointOfSaleId: String, attributeId: String?): Boolean

    @Query("select DISTINCT isOriginal, deletePhoto, pointOfSaleId, photoNumber, photoLocalUrl, photoServerUrl, id,sendToAzure, photoSendWithVisit, statusPhotoDaily  from point_of_sale_photos where pointOfSaleId = :salePointId AND deletePhoto = 1")
    fun getAllDeletePhotosBySalePointId(salePointId: String): List<PointsOfSalePhotoEntity>

    @Query("select DISTINCT isOriginal, deletePhoto, pointOfSaleId, photoNumber, photoLocalUrl, photoServerUrl, id,sendToAzure, photoSendWithVisit, statusPhotoDaily  from point_of_sale_photos where pointOfSaleId IN (:pointIds) ")
    fun loadAllPhotosByPoints(pointIds: List<String>): List<PointsOfSalePhotoEntity>

    @Query("select * from point_of_sale_photos where photoLocalUrl isNull")
    fun loadAllNotDownloadedPhotos(): List<PointsOfSalePhotoEntity>

    /**
     * DISTINCT applies to the single count row, so the result is the number of rows that have a
     * non-null id and a NULL photoLocalUrl.
     */
    @Query("select DISTINCT COUNT(id)  from point_of_sale_photos where photoLocalUrl isNull")
    fun getCountNotDownloadedPhotos(): Int

    /**
     * Returns 1 when the row with this id still has a NULL photoLocalUrl, and 0 when it has a path
     * or no such row exists.
     */
    @Query("select COUNT(*) from point_of_sale_photos where photoLocalUrl isNull AND id = :id")
    fun getIsPhotoDownloaded(id: String): Int

    @Query("update point_of_sale_photos set sendToAzure = 1 where id = :id")
    fun setPhotoSendToAzure(id: String)

    /**
     * Sets three flags in one statement; setPhotoOriginalNotDelete clears only deletePhoto again.
     */
    @Query("update point_of_sale_photos set sendToAzure = 0, deletePhoto = 1, photoSendWithVisit = 1 where id = :id")
    fun setPhotoToDelete(id: String)

    @Query(" update point_of_sale_photos set photoSendWithVisit = 1 where id = :id")
    fun setPhotoSendWithVisit(id: String)

    @Query(" update point_of_sale_photos set deletePhoto = 0 where id = :id")
    fun setPhotoOriginalNotDelete(id: String)

    /**
     * Inserts only four columns, so every other column takes its table default.
     */
    @Query("INSERT INTO point_of_sale_photos (photoLocalUrl, photoServerUrl, addedByUser, pointOfSaleId) VALUES (:photoLocalUrl, :photoServerUrl, :addedByUser, :pointId)")
    fun setAttributePhotoDownloaded(
        pointId: String,
        photoServerUrl: String,
        photoLocalUrl: String,
        addedByUser: Int
    )
}
