/*
 * Sale plan periods with integer ids and one-letter labels; UNKNOWN takes id 0.
 */
package renbevio.app.com.renbevio.main.enums

enum class SalePlanPeriods(val id: Int, val label: String) {
    UNKNOWN(0, "U"),
    MOUNT(1, "M"),
    QUARTER(2, "Q"),
    SEMESTER(3, "S");

    companion object {
        /**
         * Returns null for ids outside 0..3.
         */
        fun getById(id: Int): SalePlanPeriods? {
            for (period in values()) {
                if (period.id == id) return period
            }
            return null
        }
    }
}
