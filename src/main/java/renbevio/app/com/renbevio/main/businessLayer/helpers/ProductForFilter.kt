/*
 * Holds one product's nullable manufacturer, brand, sub-brand, category, sub-category and line ids
 * and names, which ProductFilterH reads.
 */
package renbevio.app.com.renbevio.main.businessLayer.helpers

data class ProductForFilter(
    val manufacturerName: String?,
    val manufacturerId: String?,
    val brandName: String?,
    val brandId: String?,
    val subBrandName: String?,
    val subBrandId: String?,
    val categoryName: String?,
    val categoryId: String?,
    val subCategoryName: String?,
    val subCategoryId: String?,
    val lineName: String?,
    val subCategoryLineId: String?,
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it.
     */
    var productFilters: HashMap<String, ProductForFilter>? = null
}
