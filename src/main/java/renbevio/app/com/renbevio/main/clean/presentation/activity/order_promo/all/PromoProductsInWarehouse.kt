/*
 * Stores promo product calculations by product id, seeded with the constructor's one.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

internal class PromoProductsInWarehouse(promoProductCalculation: PromoActionProductCalculation) {

    val calculatedProducts: HashMap<String, PromoActionProductCalculation> = HashMap()

    init {
        putProduct(promoProductCalculation)
    }

    fun getProductById(productId: String): PromoActionProductCalculation? {
        // Null when nothing was stored for this id.
        return calculatedProducts[productId]
    }

    fun putProduct(productCalculation: PromoActionProductCalculation){
        // A calculation with an id already present replaces the stored one.
        calculatedProducts[productCalculation.productId] = productCalculation
    }

}
