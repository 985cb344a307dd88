/*
 * Collects condition products keyed by productId; a later product replaces one with the same id.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

class ProductsInConditions {
    val products = HashMap<String, ConditionProduct>()

    fun putProduct(conditionProduct: ConditionProduct) {
        products[conditionProduct.productId] = conditionProduct
    }
}
