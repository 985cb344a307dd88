package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * A product price in a price list.
 */
data class PriceItemsDomain(
    val priceHeaderId: String,
    val productId: String,
    val price: Double?,
    val pricePromo: Double?
)
