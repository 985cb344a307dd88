/*
 * Reads and writes locally stored point attributes through PointsAttributesDataSource. The only
 * step beyond delegation is turning the Boolean editable flag into the integer the source takes.
 */
package renbevio.app.com.renbevio.main.clean.data.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsAttributesEntity
import renbevio.app.com.renbevio.main.clean.data.local.sourse.PointsAttributesDataSource
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributesDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsAttributesRepository

class PointsAttributesRepositoryImpl(
    private val dataSource: PointsAttributesDataSource
) : PointsAttributesRepository {
    override fun clearTable() = dataSource.clearTable()

    override fun insertResponseList(list: List<PointsAttributesEntity>) = dataSource.insert(list)

    /**
     * isEditable becomes 1 or 0 before the query; for example, true selects rows matched with 1.
     * Results come back as PointAttributesDomain, not as entities.
     */
    override fun getAttributesBySalePointIdAndEditable(
        salePointId: String,
        isEditable: Boolean
    ): List<PointAttributesDomain> = dataSource.getAttributesBySalePointIdAndEditable(salePointId, if (isEditable) 1 else 0)

    /**
     * Despite the name, no editable flag is passed; the update is keyed only by sale point id and
     * attribute id.
     */
    override fun updateAttributeBySalePointIdAndEditable(
        salePointId: String,
        attributeId: String,
        value: String
    ) = dataSource.updateAttributeBySalePointIdAndEditable(salePointId, attributeId, value)

    /**
     * Returns raw entities, unlike the editable query above, which returns domain objects.
     */
    override fun getAttributesByOriginalName(
        originalName: String
    ): List<PointsAttributesEntity> = dataSource.getAttributesByOriginalName(originalName)
}
