package renbevio.app.com.renbevio.main.clean.domain.entity

/**
 * A line of a remnants document.
 */
data class RemnantDocumentsDetailsDomain(
    val remnantDocID: String,
    val productId: String,
    val quantity: Double?,
    val sent: Int?
)
