/*
 * Loads products for a chosen price, warehouse and filters. It then attaches display strings for
 * the plain and discounted price before publishing the list through products.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.products

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import renbevio.app.com.renbevio.main.clean.domain.repository.ProductsRepository
import java.text.DecimalFormat
import kotlinx.coroutines.launch

class ProductsPreviewViewModel(
    private val productsRepository: ProductsRepository
) : ViewModel() {

    private val _products = MutableLiveData<List<ProductPreview>>()
    val products: LiveData<List<ProductPreview>>
        get() = _products

    fun loadProducts(
        searchText: String,
        priceId: String,
        warehouseId: String?,
        discountPercentage: Double,
        filtersSQL: String
    ) {
        // viewModelScope runs on the main dispatcher, so the result can be assigned with value; a
        // null warehouseId is sent as an empty string.
        viewModelScope.launch {
            val productsList =
                productsRepository.getAllProductsByPrice(searchText, priceId, warehouseId ?: "", filtersSQL)
            _products.value = recalculateCost(productsList, discountPercentage)
        }
    }

    private fun recalculateCost(
        products: List<ProductPreview>,
        discountPercentage: Double
    ): List<ProductPreview> {
        return products.map { product ->
            val cost = formatPrice(product.price)

            var costWithDiscount: String
            // A zero or negative discount reuses the plain string. For example, price 12.5 with a
            // 10 percent discount gives 12.5 * 90 / 100 = 11.25.
            costWithDiscount = if (discountPercentage > 0) {
                formatPrice(product.price * (100 - discountPercentage) / 100)
            } else {
                cost
            }

            product.copy(priceToUser = cost, priceWithDiscountToUser = costWithDiscount)
        }
    }

    /**
     * Always gives two decimals with the default locale's separator, so 11.25 may appear as 11,25.
     */
    private fun formatPrice(price: Double): String =
        DecimalFormat("0.00").format(price)

}
