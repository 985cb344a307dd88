package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * The equipment quantity at a point of sale.
 */
data class QuantityBySalePointsResponse(
    val salePointExtId: String,
    val equipmentQuantity: Int?
)
