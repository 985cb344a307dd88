/*
 * Warehouse types keyed by integer id with a text label.
 */
package renbevio.app.com.renbevio.main.enums

enum class WarehouseTypes(val id : Int, val label: String) {
    STATIONARY(1, "Stationary"),
    MOBILE(2, "Mobile");

    companion object {
        /**
         * Returns null for any id other than 1 or 2.
         */
        fun getById(id: Int): WarehouseTypes? {
            for (type in values()) {
                if (type.id == id) return type
            }
            return null
        }
    }
}
