/*
 * Mutable check outcome that starts as failed with an empty message until a helper sets it.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.helpers

/**
 * Outcome of a promo action check: result is true when the action may be saved, otherwise
 * errorMessage says why.
 */
class PromoValidationResult {
    var result: Boolean = false
    var errorMessage: String = ""
}
