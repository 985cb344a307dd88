/*
 * Sale plan measurement units keyed by sparse integer ids; the existence check wraps the lookup.
 */
package renbevio.app.com.renbevio.main.enums

enum class SalePlanProductUnits(val id: Int) {
    UNIQUE_SKU(1), KILOGRAMS(3), PIECES_AMOUNT(4), LITERS(5), MONEY(7), UNIQUE_GROUP_SKU(8), AVERAGE_COUNT_UNIQUE_SKU(9);

    companion object {

        fun getUnitById(id: Int): SalePlanProductUnits? {
            for (unit in values()) {
                if (unit.id == id) return unit
            }
            return null
        }

        /**
         * True only for 1, 3, 4, 5, 7, 8 or 9, so 2 gives false.
         */
        fun isExistedUnit(id: Int): Boolean {
            return getUnitById(id) != null
        }

    }
}
