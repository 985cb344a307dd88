package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A price list header.
 */
data class PriceHeadersResponse(
    val id: String,
    val name: String?
)
