/*
 * Local store of point-of-sale photos, covering a main photo per point and photos tied to
 * attributes. By name, the delete methods remove user photos, while the markDelete methods and
 * setPhotoToDelete flag server photos so they can be listed through
 * getAllDeletePhotosBySalePointId. Only update and clearTable suspend, and every other member
 * returns on the caller's thread.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity

interface PointsOfSalePhotoRepository {
    /**
     * The result is nullable, so callers must handle a point with no main photo found.
     */
    fun getMainPhotoById(id: String): PointsOfSalePhotoEntity?
    fun setPhotoToDelete(pointPhoto: PointsOfSalePhotoEntity)
    fun setPhotoOriginalNotDelete(id: String)
    fun insertOrReplace(pointsOfSalePhoto: PointsOfSalePhotoEntity)
    fun getAllNewAttributePhotosBySalePointId(salePointId: String): List<PointsOfSalePhotoEntity>
    fun getAllDeletePhotosBySalePointId(salePointId: String): List<PointsOfSalePhotoEntity>
    /**
     * attributeId is nullable here, as in existUserPhoto and updatePointPhotoByAttribute, whereas
     * markDeleteServerPhotoByAttribute requires a non-null attributeId.
     */
    fun deleteUserPhotoByAttribute(pointOfSaleId: String, attributeId: String?)
    fun deleteAllUserPhoto(pointOfSaleId: String)
    fun markDeleteServerPhotoByAttribute(pointOfSaleId: String, attributeId: String)
    fun markDeleteServerMainPhoto(pointOfSaleId: String)
    fun existUserPhoto(pointOfSaleId: String, attributeId: String?): Boolean
    fun updatePointPhotoByAttribute(id: String, photoUrl: String?, attributeId: String?)
    fun updateMainPointPhoto(id: String, photoUrl: String?)
    /**
     * Unlike the other list reads in this store, the result may be null as well as empty, so
     * callers must handle both cases.
     */
    fun getAllServerPhotosWithAttributes(salePointId: String): List<PointsOfSalePhotoEntity>?
    fun updatePointUrlOnDelete(pointsOfSalePhoto: PointsOfSalePhotoEntity)
    suspend fun update(pointsOfSalePhoto: PointsOfSalePhotoEntity)
    fun insertResponseList(list: List<PointsOfSalePhotoEntity>)
    suspend fun clearTable()
}
