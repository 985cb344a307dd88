/*
 * Gives the data layer access to point-of-sale photo records by implementing PointsOfSalePhotoDao.
 * Each call is forwarded, with its arguments unchanged, to the injected dao. The methods fall into
 * three groups: plain insert, update and delete; lookups by point or photo id; and single-purpose
 * updates that set flags or local and server URLs on existing rows. No logic runs here. How those
 * flags interact, and what order of calls a workflow needs, is defined by the dao and its callers.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsOfSalePhotoDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsOfSalePhotoEntity

class PointsOfSalePhotoDataSource(private val dao: PointsOfSalePhotoDao) : PointsOfSalePhotoDao {

    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: PointsOfSalePhotoEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<PointsOfSalePhotoEntity>) {
        dao.delete(entity)
    }

    override fun deleteAllUserPhoto(pointOfSaleId: String) {
        dao.deleteAllUserPhoto(pointOfSaleId)
    }

    /**
     * attributeId is nullable, and a null is forwarded to the dao rather than replaced.
     */
    override fun deleteUserPhotoByAttribute(pointOfSaleId: String, attributeId: String?) {
        dao.deleteUserPhotoByAttribute(pointOfSaleId, attributeId)
    }

    /**
     * attributeId is nullable here too. The Boolean comes straight back from the dao.
     */
    override fun existUserPhoto(pointOfSaleId: String, attributeId: String?): Boolean {
        return dao.existUserPhoto(pointOfSaleId, attributeId)
    }

    override fun getAllDeletePhotosBySalePointId(salePointId: String): List<PointsOfSalePhotoEntity> {
        return dao.getAllDeletePhotosBySalePointId(salePointId)
    }

    override fun getAllNewAttributePhotosBySalePointId(salePointId: String): List<PointsOfSalePhotoEntity> {
        return dao.getAllNewAttributePhotosBySalePointId(salePointId)
    }

    override fun getAllServerPhotosWithAttributes(salePointId: String): List<PointsOfSalePhotoEntity> {
        return dao.getAllServerPhotosWithAttributes(salePointId)
    }

    /**
     * The count is returned exactly as the dao gives it.
     */
    override fun getCountNotDownloadedPhotos(): Int {
        return dao.getCountNotDownloadedPhotos()
    }

    /**
     * Returns an Int, not a Boolean. Callers read the number as the dao defines it.
     */
    override fun getIsPhotoDownloaded(id: String): Int {
        return dao.getIsPhotoDownloaded(id)
    }

    /**
     * The return type is non-null, and the dao's result is handed back directly.
     */
    override fun getMainPhotoById(pointId: String): PointsOfSalePhotoEntity {
        return dao.getMainPhotoById(pointId)
    }

    override fun getNewPhotoOrNeedDelete(id: String): PointsOfSalePhotoEntity {
        return dao.getNewPhotoOrNeedDelete(id)
    }

    override fun getNotSendPhotoByPointId(id: String): List<PointsOfSalePhotoEntity> {
        return dao.getNotSendPhotoByPointId(id)
    }

    override fun insert(entity: PointsOfSalePhotoEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<PointsOfSalePhotoEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<PointsOfSalePhotoEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun loadAllNotDownloadedPhotos(): List<PointsOfSalePhotoEntity> {
        return dao.loadAllNotDownloadedPhotos()
    }

    override fun loadAllPhotosByPoints(pointIds: List<String>): List<PointsOfSalePhotoEntity> {
        return dao.loadAllPhotosByPoints(pointIds)
    }

    override fun markDeleteServerMainPhoto(pointOfSaleId: String) {
        dao.markDeleteServerMainPhoto(pointOfSaleId)
    }

    override fun markDeleteServerPhotoByAttribute(pointOfSaleId: String, attributeId: String) {
        dao.markDeleteServerPhotoByAttribute(pointOfSaleId, attributeId)
    }

    /**
     * Only the id is forwarded. No read of the row happens here first.
     */
    override fun returnPrevPhoto(id: String) {
        dao.returnPrevPhoto(id)
    }

    /**
     * photoNumber is an Int and is forwarded alongside the point id as given.
     */
    override fun sentPhotoToDelete(pointOfSaleId: String, photoNumber: Int) {
        dao.sentPhotoToDelete(pointOfSaleId, photoNumber)
    }

    /**
     * photoServerUrl and photoLocalUrl are both Strings, so keep the dao's order in the call
     * below, because a swap would compile. addedByUser is an Int passed unchanged.
     */
    override fun setAttributePhotoDownloaded(
        pointId: String,
        photoServerUrl: String,
        photoLocalUrl: String,
        addedByUser: Int
    ) {
        dao.setAttributePhotoDownloaded(pointId, photoServerUrl, photoLocalUrl, addedByUser)
    }

    override fun setPhotoDownloaded(id: String, photoLocalUrl: String) {
        dao.setPhotoDownloaded(id, photoLocalUrl)
    }

    override fun setPhotoOriginalNotDelete(id: String) {
        dao.setPhotoOriginalNotDelete(id)
    }

    override fun setPhotoSendToAzure(id: String) {
        dao.setPhotoSendToAzure(id)
    }

    override fun setPhotoSendWithVisit(id: String) {
        dao.setPhotoSendWithVisit(id)
    }

    override fun setPhotoToDelete(id: String) {
        dao.setPhotoToDelete(id)
    }

    override fun update(entity: PointsOfSalePhotoEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<PointsOfSalePhotoEntity>) {
        dao.update(entity)
    }

    /**
     * photoUrl may be null and is forwarded as null.
     */
    override fun updateMainPointPhoto(id: String, photoUrl: String?) {
        dao.updateMainPointPhoto(id, photoUrl)
    }

    /**
     * photoUrl and attributeId are both nullable and are passed on in the same order.
     */
    override fun updatePointPhotoByAttribute(
        pointId: String,
        photoUrl: String?,
        attributeId: String?
    ) {
        dao.updatePointPhotoByAttribute(pointId, photoUrl, attributeId)
    }


}
