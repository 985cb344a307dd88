package renbevio.app.com.renbevio.main.clean.data.local.dto.promo

/**
 * Id and name of a promo action applied to an order (read by raw query).
 */
data class PromoActionShortDto(
    val id: String?,
    val name: String?
)
