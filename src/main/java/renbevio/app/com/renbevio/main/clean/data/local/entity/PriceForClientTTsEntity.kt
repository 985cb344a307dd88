/*
 * Links a price header to a client and ttExtId pair.
 */
package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * This is not a data class, so equality is by reference.
 */
class PriceForClientTTsEntity(
    val priceHeaderID: String,
    val clientExtId: String,
    val ttExtId: String,
    val defaultPrice: Int
)
