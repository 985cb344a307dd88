/*
 * Names the row actions both promo adapters send through their onClick callbacks.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

enum class PromoItemClickType {
    INCREASE_PRODUCT,
    DECREASE_PRODUCT,
    OPEN_CALCULATOR,
    MOVE_ORDER_TO_PROMO,
    MOVE_PROMO_TO_ORDER,
    MOVE_ORDER_TO_PROMO_ALL,
    MOVE_PROMO_TO_ORDER_ALL
}
