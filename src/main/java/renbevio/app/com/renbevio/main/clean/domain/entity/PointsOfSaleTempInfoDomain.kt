/*
 * Immutable record of four required strings plus an optional value, the only field that may be
 * null.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class PointsOfSaleTempInfoDomain (
        val pointOfSaleExtId: String,
        val visitId: String,
        val attributeId: String,
        val propertyName: String,
        val value: String?
)
