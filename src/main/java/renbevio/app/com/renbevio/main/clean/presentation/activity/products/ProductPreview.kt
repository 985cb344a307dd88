/*
 * One product row for the list; its two var price strings are filled in after loading.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.products

data class ProductPreview(
    val productId: String,
    val name: String,
    val amount: String?,
    val price: Double = 0.0,
    var priceToUser: String? = "",
    var priceWithDiscountToUser: String? = ""
)
