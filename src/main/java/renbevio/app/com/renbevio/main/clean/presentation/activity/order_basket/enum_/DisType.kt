/*
 * Declares two constants, ACTION and DISCOUNT, with no fields or behavior.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_basket.enum_

enum class DisType {
    ACTION, DISCOUNT
}
