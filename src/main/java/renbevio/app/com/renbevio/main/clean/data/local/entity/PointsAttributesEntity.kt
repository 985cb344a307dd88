/*
 * Stores one attribute's value, possibly null, for one sale point.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PointsAttributesEntity(
    val attributeId: String,
    val salePointId: String,
    val value: String?
)
