package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * A price list assigned to a twin (client and point of sale).
 */
data class PriceHeaderTwinDomain(
    val twinId: String,
    val priceHeaderId: String,
    val ttExtId: String?,
    val clientExtId: String?,
    val defaultPrice: Int?
)
