package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * A price list header.
 */
data class PriceHeadersDomain(
    val id: String,
    val name: String?
)
