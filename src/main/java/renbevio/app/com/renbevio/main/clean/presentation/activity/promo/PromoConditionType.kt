/*
 * Maps the two promo condition kinds to their numeric type ids.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

enum class PromoConditionType(val typeId: Int) {
    COMPLETE_ONE_TIMES(1),
    CYCLED(2)
}
