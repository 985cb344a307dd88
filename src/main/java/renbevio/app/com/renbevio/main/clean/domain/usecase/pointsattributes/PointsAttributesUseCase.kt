/*
 * Hands reads and writes of sale-point attributes to one local repository, selecting by sale point
 * and an editable flag, with no added logic or state.
 */
package renbevio.app.com.renbevio.main.clean.domain.usecase.pointsattributes

import renbevio.app.com.renbevio.main.clean.domain.entity.PointAttributesDomain
import renbevio.app.com.renbevio.main.clean.domain.repository.PointsAttributesRepository

class PointsAttributesUseCase(
    private val repoLocalPointsAttributes: PointsAttributesRepository
) {
    suspend fun getAttributesBySalePointIdAndEditable(
        salePointId: String,
        isEditable: Boolean
    ): List<PointAttributesDomain> = repoLocalPointsAttributes.getAttributesBySalePointIdAndEditable(
        salePointId,
        isEditable
    )

    /**
     * Writes a new value for one attribute of one sale point; unlike the read above, no editable
     * flag is passed.
     */
    suspend fun updateAttributeBySalePointIdAndEditable(
        salePointId: String,
        attributeId: String,
        value: String
    ) {
        repoLocalPointsAttributes.updateAttributeBySalePointIdAndEditable(
            salePointId,
            attributeId,
            value
        )
    }
}
