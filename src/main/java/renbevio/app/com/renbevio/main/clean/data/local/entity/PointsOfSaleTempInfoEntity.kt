/*
 * Stores one nullable attribute value for a point within a visit.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PointsOfSaleTempInfoEntity(
    val pointOfSaleExtId: String,
    val visitId: String,
    val attributeId: String,
    val propertyName: String,
    val value: String?
)
