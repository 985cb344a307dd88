package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A product price in a price list.
 */
data class PriceItemsResponse(
    val priceHeaderId: String,
    val productId: String,
    val price: Double?,
    val pricePromo: Double?
)
