package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * The products a point of sale may order.
 */
data class ProductForTTResponse(
    val ttId: String,
    val productsIds: List<String>?
)
