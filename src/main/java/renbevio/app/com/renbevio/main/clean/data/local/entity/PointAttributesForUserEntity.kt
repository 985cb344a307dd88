/*
 * Describes a point attribute for the user: optional names, sort order and answer format, plus
 * four flags defaulting to false.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class PointAttributesForUserEntity(
    val attributeId: String,
    val originalName: String?,
    val localizedName: String?,
    val sortId: Int?,
    val isEditable: Boolean = false,
    val isDynamic: Boolean = false,
    val isDefault: Boolean = false,
    val IsObligatory: Boolean = false,
    val answerFormatId: String?)
