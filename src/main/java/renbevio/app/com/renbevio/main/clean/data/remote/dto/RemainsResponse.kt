package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * The remains of a product in a warehouse.
 */
data class RemainsResponse(
    val id: String,
    val warehouseExtID: String?,
    val productId: String?,
    val amount: Double?
)
