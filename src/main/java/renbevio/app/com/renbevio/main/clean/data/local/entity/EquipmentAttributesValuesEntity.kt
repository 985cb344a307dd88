/*
 * Stores one attribute's string value for one equipment item, joined by both ids.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class EquipmentAttributesValuesEntity(
    val equipmentId: String,
    val attributeId: String,
    val attributeValue: String
)
