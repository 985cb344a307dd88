/*
 * Flattens one product's remains in one warehouse into product and warehouse names, an optional
 * ean and the file creation date and time as strings.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class ProductWarehouseRemainsDto(
    val productId: String,
    val productName: String,
    val remains: Double = 0.0,
    val warehouseId: String,
    val warehouseName: String,
    val ean: String?,
    val createFileDate: String,
    val createFileTime: String
)
