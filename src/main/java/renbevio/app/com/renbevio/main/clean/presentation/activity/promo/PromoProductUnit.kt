package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

/**
 * Единица измерения товара в рамках активити Промо.
 */
enum class PromoProductUnit(val unitId: Int) {
    /**
     * Each unit carries a fixed numeric unitId alongside its ordinal.
     */
    COUNT(4),
    MONEY(7)
}
