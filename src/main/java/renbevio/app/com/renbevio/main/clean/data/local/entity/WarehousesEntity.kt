/*
 * Immutable warehouse record; as a plain class, instances compare by reference.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

class WarehousesEntity(
    val extID: String,
    val name: String,
    val isDefault: Int,
    val typeId: Int
)
