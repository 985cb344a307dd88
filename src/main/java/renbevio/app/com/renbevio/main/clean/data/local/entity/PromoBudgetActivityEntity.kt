package renbevio.app.com.renbevio.main.clean.data.local.entity

/**
 * Rows with the same promo and budget ids compare equal, so sets collapse them.
 */
data class PromoBudgetActivityEntity(
    val promoExtId: String,
    val promoBudgetExtId: String,
) {
    // Kept out of the constructor, so copy, equals and hashCode ignore it.
    var id: Int = 0
}
