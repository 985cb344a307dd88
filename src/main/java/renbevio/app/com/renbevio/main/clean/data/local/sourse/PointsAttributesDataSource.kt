/*
 * Gives the data layer access to the points-attributes table. It implements PointsAttributesDao
 * and passes every call, with the same arguments, to the dao handed in at construction. Results
 * come back untouched. The only state is that dao reference, so there is no caching, mapping or
 * ordering here. Empty lists, missing rows and conflicts behave exactly as the wrapped dao makes
 * them. Because the class is itself a PointsAttributesDao, it can stand anywhere that type is
 * expected.
 */
package renbevio.app.com.renbevio.main.clean.data.local.sourse

import androidx.lifecycle.LiveData

import renbevio.app.com.renbevio.main.clean.data.local.dao.PointsAttributesDao
import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsAttributesEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributesDomain

/**
 * Every method below goes to this dao, so replacing it changes every result of the class.
 */
class PointsAttributesDataSource(private val dao: PointsAttributesDao) : PointsAttributesDao {

    override fun clearTable() {
        dao.clearTable()
    }

    override fun delete(entity: PointsAttributesEntity) {
        dao.delete(entity)
    }

    override fun delete(entity: List<PointsAttributesEntity>) {
        dao.delete(entity)
    }

    override fun getAttributesByOriginalName(originalName: String): List<PointsAttributesEntity> {
        return dao.getAttributesByOriginalName(originalName)
    }

    /**
     * isEditable is an Int and is forwarded as given. The rows already arrive as
     * PointAttributesDomain from the dao, so nothing is converted here.
     */
    override fun getAttributesBySalePointIdAndEditable(
        salePointId: String,
        isEditable: Int
    ): List<PointAttributesDomain> {
        return dao.getAttributesBySalePointIdAndEditable(salePointId, isEditable)
    }

    override fun getAttributesForFilter(): List<String> {
        return dao.getAttributesForFilter()
    }

    override fun getAttributesValuesForFacetFilter(attributeName: String): List<String> {
        return dao.getAttributesValuesForFacetFilter(attributeName)
    }

    override fun getPhotoAttributesBySalePointId(
        salePointId: String,
        photoFormatId: String
    ): List<PointAttributesDomain> {
        return dao.getPhotoAttributesBySalePointId(salePointId, photoFormatId)
    }

    override fun insert(entity: PointsAttributesEntity) {
        dao.insert(entity)
    }

    override fun insert(entity: List<PointsAttributesEntity>) {
        dao.insert(entity)
    }

    /**
     * This is a separate path from insert(List), so the caller picks which dao insert runs. Both
     * forward the list unchanged.
     */
    override fun insertListIgnore(entity: List<PointsAttributesEntity>) {
        dao.insertListIgnore(entity)
    }

    /**
     * Returns the dao's LiveData object itself, so observers get whatever updates the dao emits.
     */
    override fun loadData(): LiveData<List<PointsAttributesEntity>> {
        return dao.loadData()
    }

    override fun loadQrDate(salePointId: String): String {
        return dao.loadQrDate(salePointId)
    }

    override fun update(entity: PointsAttributesEntity) {
        dao.update(entity)
    }

    override fun update(entity: List<PointsAttributesEntity>) {
        dao.update(entity)
    }

    /**
     * All three parameters are Strings, so a swapped order in the call below would still compile.
     * Keep it matching the dao.
     */
    override fun updateAttributeBySalePointIdAndEditable(
        salePointId: String,
        attributeId: String,
        value: String
    ) {
        dao.updateAttributeBySalePointIdAndEditable(salePointId, attributeId, value)
    }


}
