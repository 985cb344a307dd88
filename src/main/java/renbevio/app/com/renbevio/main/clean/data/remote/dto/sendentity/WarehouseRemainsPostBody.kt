/*
 * Groups a document id, a date string, a warehouse id and a list of item lines into one value.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto.sendentity

data class WarehouseRemainsPostBody(
    val id: String,
    val docDate: String,
    val warehouseId: String,
    val items: List<WarehouseRemainsItemPostBody>,
)
