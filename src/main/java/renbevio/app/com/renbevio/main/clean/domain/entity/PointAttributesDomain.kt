/*
 * Immutable record of one sale-point attribute, with optional value and sort position.
 */
package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * The is-prefixed fields are Int, not Boolean, and data-class equality compares all ten fields.
 */
data class PointAttributesDomain (
    val attributeId: String,
    val salePointId: String,
    val value: String?,
    val originalName: String,
    val localizedName: String,
    val sortId: Int?,
    val isDynamic: Int,
    val isDefault: Int,
    val IsObligatory: Int,
    val isEditable: Int
)
