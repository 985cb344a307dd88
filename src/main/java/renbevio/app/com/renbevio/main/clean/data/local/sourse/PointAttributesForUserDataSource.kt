/*
 * Implements PointAttributesForUserDao by forwarding every method to the DAO given in the
 * constructor, covering writes, lookups by name, per-sale-point queries and observable loading. No
 * result is transformed. Entity lists, LiveData and the PointAttributePhotoDomain lists from the
 * photo queries all come straight from the DAO, so any building of the domain type is done by the
 * DAO.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.PointAttributesForUserDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointAttributesForUserEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributePhotoDomain

class PointAttributesForUserDataSource(private val dao: PointAttributesForUserDao) :
    PointAttributesForUserDao {
    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: PointAttributesForUserEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<PointAttributesForUserEntity>) {
        dao.delete(entity)
    }

    override fun getAttributeIdByName(originalName: String): String {
        return dao.getAttributeIdByName(originalName)
    }

    /**
     * isEditable is an Int rather than a Boolean and is passed unchanged, so callers must use
     * whatever numeric values the DAO's query compares against.
     */
    override fun getAttributesBySalePointIdAndEditable(
        salePointId: String,
        isEditable: Int
    ): List<PointAttributesForUserEntity> {
        return dao.getAttributesBySalePointIdAndEditable(salePointId, isEditable)
    }

    override fun insert(entity: PointAttributesForUserEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<PointAttributesForUserEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<PointAttributesForUserEntity>) {
        dao.insertListIgnore(entity)
    }

    /**
     * Both this check and getAttributeIdByName are keyed on originalName. No null or empty
     * handling is added here for names that are missing.
     */
    override fun isAttributeExist(originalName: String): Boolean {
        return dao.isAttributeExist(originalName)
    }

    override fun loadData(): LiveData<List<PointAttributesForUserEntity>> {
        return dao.loadData()
    }

    override fun loadPhotoAttributesBySalePointId(salePointId: String): List<PointAttributePhotoDomain> {
        return dao.loadPhotoAttributesBySalePointId(salePointId)
    }

    override fun loadPhotoAttributesBySalePointIds(salePointIds: List<String>): List<PointAttributePhotoDomain> {
        return dao.loadPhotoAttributesBySalePointIds(salePointIds)
    }

    override fun update(entity: PointAttributesForUserEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<PointAttributesForUserEntity>) {
        dao.update(entity)
    }
}
