/*
 * Carries one point-of-sale attribute change made during a visit; the new value may be null.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

data class PointsOfSaleUpdatedInfoDomain(val pointOfSaleExtId: String, val visitId: String, val attributeId: String,
                                         val propertyName: String, val value: String?)
