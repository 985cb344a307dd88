/*
 * Links a product's remains quantity, defaulting to 0.0, to a warehouse id.
 */
package renbevio.app.com.renbevio.main.clean.data.local.dto

data class ProductRemainsWithStockDto(val productId: String, val remains: Double = 0.0, val warehouseId: String)
