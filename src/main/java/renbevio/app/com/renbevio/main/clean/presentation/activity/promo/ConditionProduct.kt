/*
 * Describes one product in a promo condition, adding order row id, unit count and grid
 * availability to PromoProduct; price fills both of PromoProduct's last two price arguments.
 */
package renbevio.app.com.renbevio.main.clean.presentation.activity.promo

class ConditionProduct(val tempOrderItemUUId: String, productId: String, productName: String, productFullName: String?,
                       ean: String?,
                       multiplicity: Int, inOrderI: Double, inOrderII: Double, inPromoI: Double, inPromoII: Double,
    amountInStock: Double, val price: Double, val unitCount: Double, val isAvailableInGrid: Boolean): PromoProduct(productId, productName, productFullName, ean, multiplicity, inOrderI, inOrderII,
        inPromoI, inPromoII, amountInStock, price, price)
