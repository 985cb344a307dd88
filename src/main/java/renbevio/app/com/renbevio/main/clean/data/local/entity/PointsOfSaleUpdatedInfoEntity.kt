/*
 * Has the same fields as PointsOfSaleTempInfoEntity: one nullable attribute value per point and
 * visit.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PointsOfSaleUpdatedInfoEntity(
    val pointOfSaleExtId: String,
    val visitId: String,
    val attributeId: String,
    val propertyName: String,
    val value: String?
)
