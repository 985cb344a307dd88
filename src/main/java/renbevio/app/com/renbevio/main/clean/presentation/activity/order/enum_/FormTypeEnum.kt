/*
 * Fixed set of the two order forms, each carrying the short label stored for it.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order.enum_

/**
 * The two forms of an order document; label is the form as the tables and promo helpers store it
 * ("I" or "II").
 */
enum class FormTypeEnum(val label: String) {
    FORM_I("I"),
    FORM_II("II")
}
