/*
 * Implements AttributesForMKDao as a direct pass-through to the wrapped dao. The reads come in
 * three shapes: a LiveData stream from loadData, a one-shot list filtered by sale point and
 * editable flag, and single String values per sale point for the QR bank and QR date.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData
import renbevio.app.com.renbevio.main.clean.data.local.dao.AttributesForMKDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.AttributesForMKEntity

class AttributesForMKDataSource(private val dao: AttributesForMKDao) : AttributesForMKDao {

    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: AttributesForMKEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<AttributesForMKEntity>) {
        dao.delete(entity)
    }

    /**
     * isEditable is an Int and is passed as given. No Boolean-to-Int mapping happens here, so
     * callers must supply whatever values the dao's query compares against.
     */
    override fun getAttributesBySalePointIdAndEditable(salePointId: String, isEditable: Int): List<AttributesForMKEntity> {
        return dao.getAttributesBySalePointIdAndEditable(salePointId, isEditable)
    }

    override fun insert(entity: AttributesForMKEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<AttributesForMKEntity>) {
        dao.insert(entity)
    }

    override fun insertListIgnore(entity: List<AttributesForMKEntity>) {
        dao.insertListIgnore(entity)
    }

    override fun loadData(): LiveData<List<AttributesForMKEntity>> {
        return dao.loadData()
    }

    /**
     * The declared return type is a non-null String, and the dao's value is returned without any
     * default or fallback.
     */
    override fun loadQrBank(salePointId: String): String {
        return dao.loadQrBank(salePointId)
    }

    override fun loadQrDate(salePointId: String): String {
        return dao.loadQrDate(salePointId)
    }

    override fun update(entity: AttributesForMKEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<AttributesForMKEntity>) {
        dao.update(entity)
    }

    /**
     * salePointId, attributeId and value are passed to the dao in that order. No editable flag is
     * passed, despite the method name.
     */
    override fun updateAttributeBySalePointIdAndEditable(salePointId: String, attributeId: String, value: String) {
        dao.updateAttributeBySalePointIdAndEditable(salePointId, attributeId, value)
    }
}
