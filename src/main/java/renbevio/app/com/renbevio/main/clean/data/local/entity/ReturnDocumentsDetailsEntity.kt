package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * id starts at 0 and, being a var, may be set after construction.
 */
data class ReturnDocumentsDetailsEntity(
    val remnantDocID: String,
    val productId: String,
    val reasonId: Int,
    val quantity: Double,
    val expirationProductDate: String?,
    val sent: Int,
) {
    // Kept out of the constructor so it takes no part in equals, hashCode and toString
    var id: Int = 0
}
