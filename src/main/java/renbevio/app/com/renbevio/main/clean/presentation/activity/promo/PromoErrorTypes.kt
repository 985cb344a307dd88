/*
 * Lists promo error kinds; each constant carries one shared, mutable message string.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

enum class PromoErrorTypes {
    PRODUCT_OUT_OF_STOCK,
    REMAINS_NOT_ENOUGH_PRODUCT,
    PRODUCT_NEED_MULTIPLE_VALUE,
    OVER_MAX_CYCLE;
    var msgValue: String = ""
}
