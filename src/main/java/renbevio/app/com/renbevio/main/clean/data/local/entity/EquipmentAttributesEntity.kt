/*
 * Names an equipment attribute by id and flags whether it is the default.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

data class EquipmentAttributesEntity(
    val id: String,
    val name: String,
    val isDefault: Boolean
)
