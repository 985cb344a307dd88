/*
 * Maps the domain photo repository onto PointsOfSalePhotoDataSource for the main photos and
 * attribute photos of sale points. User photos are deleted outright, while server photos are only
 * marked for deletion. The new-photo and deleted-photo queries let callers collect pending changes
 * per sale point. Two methods take a whole entity but pass on only its pointId.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsOfSalePhotoDataSource
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsOfSalePhotoRepository

class PointsOfSalePhotoRepositoryImpl(
    private val dataSource: PointsOfSalePhotoDataSource
) : PointsOfSalePhotoRepository {
    override suspend fun clearTable() {
        dataSource.clearTable()
    }

    /**
     * The return type is non-null, and nothing here gives a fallback when the id has no main
     * photo.
     */
    override fun getMainPhotoById(id: String): PointsOfSalePhotoEntity {
        return dataSource.getMainPhotoById(id)
    }

    override fun getAllNewAttributePhotosBySalePointId(
        salePointId: String
    ): List<PointsOfSalePhotoEntity> =
        dataSource.getAllNewAttributePhotosBySalePointId(salePointId)

    override fun getAllDeletePhotosBySalePointId(
        salePointId: String
    ): List<PointsOfSalePhotoEntity> =
        dataSource.getAllDeletePhotosBySalePointId(salePointId)

    override fun getAllServerPhotosWithAttributes(
        salePointId: String
    ): List<PointsOfSalePhotoEntity> =
        dataSource.getAllServerPhotosWithAttributes(salePointId)

    override fun insertResponseList(list: List<PointsOfSalePhotoEntity>) =
        dataSource.insert(list)

    override suspend fun update(pointsOfSalePhoto: PointsOfSalePhotoEntity) {
        dataSource.update(pointsOfSalePhoto)
    }

    /**
     * Uses the source's single-entity insert, so any replacement of an existing row comes from
     * that insert rather than from this class.
     */
    override fun insertOrReplace(pointsOfSalePhoto: PointsOfSalePhotoEntity) {
        dataSource.insert(pointsOfSalePhoto)
    }

    override fun updateMainPointPhoto(id: String, photoUrl: String?) {
        dataSource.updateMainPointPhoto(id, photoUrl)
    }

    /**
     * attributeId is nullable here and in deleteUserPhotoByAttribute and existUserPhoto, but not
     * in markDeleteServerPhotoByAttribute.
     */
    override fun updatePointPhotoByAttribute(id: String, photoUrl: String?, attributeId: String?) {
        dataSource.updatePointPhotoByAttribute(id, photoUrl, attributeId)
    }

    override fun deleteAllUserPhoto(pointOfSaleId: String) {
        dataSource.deleteAllUserPhoto(pointOfSaleId)
    }

    override fun markDeleteServerMainPhoto(pointOfSaleId: String) {
        dataSource.markDeleteServerMainPhoto(pointOfSaleId)
    }

    override fun deleteUserPhotoByAttribute(pointOfSaleId: String, attributeId: String?) {
        dataSource.deleteUserPhotoByAttribute(pointOfSaleId, attributeId)
    }

    override fun markDeleteServerPhotoByAttribute(pointOfSaleId: String, attributeId: String) {
        dataSource.markDeleteServerPhotoByAttribute(pointOfSaleId, attributeId)
    }

    override fun existUserPhoto(pointOfSaleId: String, attributeId: String?): Boolean {
        return dataSource.existUserPhoto(pointOfSaleId, attributeId)
    }

    /**
     * Only the entity's pointId reaches the source, through returnPrevPhoto; all other fields are
     * ignored.
     */
    override fun updatePointUrlOnDelete(pointsOfSalePhoto: PointsOfSalePhotoEntity) {
        dataSource.returnPrevPhoto(pointsOfSalePhoto.pointId)
    }

    /**
     * Again only pointId is passed, so the source sees the point's id rather than anything
     * identifying this particular photo.
     */
    override fun setPhotoToDelete(pointPhoto: PointsOfSalePhotoEntity) {
        dataSource.setPhotoToDelete(pointPhoto.pointId)
    }

    override fun setPhotoOriginalNotDelete(id: String) {
        dataSource.setPhotoOriginalNotDelete(id)
    }
}
