package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * A payment form an order may use.
 */
data class OrderPaymentFormDomain(
    val id: Int,
    val extId: String?,
    val name: String,
    val description: String,
    val isDefault: Boolean
)
