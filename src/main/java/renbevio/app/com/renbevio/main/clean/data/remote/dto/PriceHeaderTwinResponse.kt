package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A price header assigned to a twin (client and point of sale).
 */
data class PriceHeaderTwinResponse(
    val twinId: String,
    val priceHeaderId: String,
    val ttExtId: String?,
    val clientExtId: String?,
    val defaultPrice: Int?
)
