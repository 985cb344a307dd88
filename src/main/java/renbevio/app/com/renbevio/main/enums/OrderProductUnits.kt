/*
 * Order product units keyed by integer code; the lookup returns null for any unmatched code.
 */
package renbevio.app.com.renbevio.main.enums

enum class OrderProductUnits(val id: Int) {
    PIECE(4), PACK(9);

    companion object {
        fun getUnitById(id: Int): OrderProductUnits? {
            for (unit in values()) {
                if (unit.id == id) return unit
            }
            return null
        }
    }
}
