/*
 * Pairs a product id with its optional product group. productFilters is left out of data-class
 * equality.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers

data class ProductForFilterByAssortList(
    val productId: String,
    val productGroupsName: String?,
    val productGroupsId: String?
) {
    var productFilters: HashMap<String, ProductForFilter>? = null
}
