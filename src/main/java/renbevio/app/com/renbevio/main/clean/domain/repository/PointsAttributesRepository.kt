/*
 * Local store of per-point attributes, filled through a blocking bulk insert of entities and read
 * back either as entities or as PointAttributesDomain objects.
 */
package renbevio.app.com.renbevio.main.clean.domain.repository

import renbevio.app.com.renbevio.main.clean.data.local.entity.PointsAttributesEntity
import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributesDomain

interface PointsAttributesRepository {
    fun insertResponseList(list: List<PointsAttributesEntity>)
    fun clearTable()
    /**
     * Filters by sale point id and the editable flag, and returns domain objects rather than
     * entities.
     */
    fun getAttributesBySalePointIdAndEditable(
        salePointId: String, isEditable: Boolean
    ): List<PointAttributesDomain>

    fun getAttributesByOriginalName(originalName: String): List<PointsAttributesEntity>
    /**
     * Takes the sale point id, the attribute id and the new String value, and no editable flag is
     * passed.
     */
    fun updateAttributeBySalePointIdAndEditable(
        salePointId: String,
        attributeId: String,
        value: String
    )
}
