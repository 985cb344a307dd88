package renbevio.app.com.renbevio.main.clean.data.local.dto

/**
 * Id and name of a trade promo action applied to an order (read by raw query, columns id and Name).
 */
data class TradePromoActionShortDto(
    val id: String?,
    val name: String?
)
