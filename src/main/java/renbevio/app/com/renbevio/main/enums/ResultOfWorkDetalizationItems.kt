/*
 * Levels for breaking down work results, each keyed by a label string.
 */
package renbevio.app.com.renbevio.main.enums

enum class ResultOfWorkDetalizationItems(val id: String) {
    MANUFACTURER("Manufacturer"),
    CATEGORY("Category"),
    SUBCATEGORY("Subcategory"),
    LINE("Line"),
    BRAND("Brand"),
    SUBBRAND("Subbrand"),
    GROUP("Group");

    companion object {
        /**
         * Case-sensitive exact match, so "brand" returns null rather than BRAND.
         */
        fun getById(id: String): ResultOfWorkDetalizationItems? {
            for (item in values()) {
                if (item.id == id) return item
            }
            return null
        }
    }
}
