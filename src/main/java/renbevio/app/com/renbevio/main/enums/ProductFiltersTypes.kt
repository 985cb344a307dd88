/*
 * Product filter contexts, each identified by a fixed numeric id.
 */
package renbevio.app.com.renbevio.main.enums

enum class ProductFiltersTypes(val id: Int) {
    ORDER(1),
    PRODUCTS_PREVIEW(2),
    PRODUCTS_REMAINS(3)
}
