/*
 * Three-level tree: a manufacturer, its brands, each brand's sub-brands with their products; the
 * lists are typed non-null while every id and name may be null.
 */
package renbevio.app.com.renbevio.main.clean.data.remote.dto

/**
 * A manufacturer with its brands, sub-brands and their products.
 */
data class ProductsResponse(
    val manufacturerId: String?,
    val manufacturerName: String?,
    val brands: List<Brand>
) {
    data class Brand(
        val brandId: String?,
        val brandName: String?,
        val subBrands: List<SubBrand>
    )

    data class SubBrand(
        val subBrandId: String?,
        val subBrandName: String?,
        val products: List<ProductsForResponse>
    )
}
