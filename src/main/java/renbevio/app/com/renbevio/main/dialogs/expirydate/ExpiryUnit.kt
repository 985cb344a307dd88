/*
 * Shelf-life units in spinner order; fromInt maps any unknown position to DAYS.
 */
package renbevio.app.com.renbevio.main.dialogs.expirydate

enum class ExpiryUnit {
    DAYS, WEEKS, MONTHS, YEARS;


    companion object {
        fun fromInt(value: Int): ExpiryUnit {
            return when (value) {
                0 -> DAYS
                1 -> WEEKS
                2 -> MONTHS
                3 -> YEARS
                else -> DAYS
            }
        }
    }
}
