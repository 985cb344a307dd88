/*
 * Groups promo product calculations by warehouse id, with a null id forming its own group. Callers
 * can then raise a product's promo amount. putProduct must run first for a product, since
 * increases for an unknown warehouse or product are dropped.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.order_promo.all

internal class PromoProductsGroupByWarehouse {
    private val productsInWarehouses = HashMap<String?, PromoProductsInWarehouse>()

    fun putProduct(productCalculation: PromoActionProductCalculation) {
        if (productsInWarehouses.containsKey(productCalculation.warehouseId)) {
            val warehouse =
                productsInWarehouses[productCalculation.warehouseId]
            // A product already in this warehouse is kept, and a later calculation with the same
            // id is ignored.
            if (warehouse!!.getProductById(productCalculation.productId) == null) {
                warehouse.putProduct(productCalculation)
            }
        } else {
            productsInWarehouses[productCalculation.warehouseId] =
                PromoProductsInWarehouse(productCalculation)
        }
    }

    fun increaseAmountInPromo(productId: String, warehouseId: String?, totalPromoByForms: Double) {
        if (productsInWarehouses.containsKey(warehouseId)) {
            val warehouse = productsInWarehouses[warehouseId]

            val promoActionProductCalculation = warehouse!!.getProductById(productId)
            if (promoActionProductCalculation != null) {
                // Amounts accumulate: calls with 1.5 and 2.0 raise amountInPromos by 3.5.
                promoActionProductCalculation.amountInPromos += totalPromoByForms
            }
        }
    }

    /**
     * With the default null warehouseId, the lookup searches the group of products that had no
     * warehouse id.
     */
    fun getProductByWarehouseId(productId: String, warehouseId: String? = null): PromoActionProductCalculation? {
        val warehouse = productsInWarehouses[warehouseId]
        return warehouse?.getProductById(productId)
    }

    fun clear() {
        productsInWarehouses.clear()
    }
}
